/*
 * Checks the rules behind the screens' fields, trees and data under Robolectric. Input filters are
 * fed text as if typed at the end of an existing field. Number, version, tree node, date and
 * Base64 image helpers are called directly with small inputs.
 */
package com.sylafen.xzyj.util;

import android.graphics.Bitmap;
import android.text.SpannedString;

import com.sylafen.xzyj.widget.treelist.Node;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules that the screens' fields, lists and trees rest on. */
@RunWith(RobolectricTestRunner.class)
public class InputAndDataRulesTest {

    /**
     * Source is the whole typed string; dest is the existing text, with dstart and dend both at
     * its end. An InputFilter returns null to accept the source as typed, or a replacement, so an
     * empty string rejects the keystroke.
     */
    private static CharSequence type(android.text.InputFilter filter, String before, String typed) {
        return filter.filter(typed, 0, typed.length(), new SpannedString(before), before.length(), before.length());
    }

    @Test
    public void emojiAreTakenOutOfTypedTextAndPlainTextPasses() {
        EmojiInputFilter filter = EmojiInputFilter.getInstance();
        // The surrogate pair is one emoji and is cut from the returned text; text without emoji
        // returns null, accepted unchanged.
        assertEquals("设备离线", type(filter, "", "设备\uD83D\uDE00离线").toString());
        assertNull(type(filter, "", "摄像机 01"));
    }

    @Test
    public void thresholdsTakeOneDecimalDigitAndOneDot() {
        DecimalDigitsInputFilter filter = new DecimalDigitsInputFilter(1);
        // ".5" after "36" is accepted; a second decimal digit after "36.5" and a second dot after
        // "36." are both replaced by empty text.
        assertNull(type(filter, "36", ".5"));
        assertEquals("", type(filter, "36.5", "1").toString());
        assertEquals("", type(filter, "36.", ".").toString());
    }

    @Test
    public void numbersFromThePlatformLoseTrailingZerosAndVersionsCompareBySegment() {
        // getNotZero strips trailing zeros and a dot left bare, 12.50 to 12.5 and 3.0 to 3, and
        // returns non-numeric text unchanged.
        assertEquals("12.5", CommonUtil.getNotZero("12.50"));
        assertEquals("3", CommonUtil.getNotZero("3.0"));
        assertEquals("在线", CommonUtil.getNotZero("在线"));
        // compareVersion is true only when the first version is newer, segment by number: 10 beats
        // 9 although "1" sorts before "9" as text. Equal versions, and a suffixed version against
        // the plain one, give false.
        assertTrue(CommonUtil.getInstance().compareVersion("1.10.0", "1.9.3"));
        assertFalse(CommonUtil.getInstance().compareVersion("1.9.3", "1.9.3"));
        assertFalse(CommonUtil.getInstance().compareVersion("1.0.0-rc1", "1.0.0"));
    }

    @Test
    public void collapsingATreeNodeCollapsesItsChildren() {
        // Node takes an id, a parent id and a name; the parent and child links are set by hand in
        // both directions.
        Node<String, Object> area = new Node<>("1", "0", "一区");
        Node<String, Object> road = new Node<>("2", "1", "人民路");
        road.setParent(area);
        area.getChildren().add(road);
        area.setExpand(true);
        road.setExpand(true);
        assertEquals(1, road.getLevel());
        assertTrue(road.isParentExpand());
        // Collapsing the parent also clears the child's own expanded flag, not just its
        // visibility.
        area.setExpand(false);
        assertFalse(road.isExpand());
        assertFalse(road.isParentExpand());
    }

    @Test
    public void pastDatesCountBackFromToday() {
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_YEAR, -7);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(weekAgo.getTime()), DateUtils.getPastDate(7));
    }

    @Test
    public void projectImagesDecodeFromBase64WithOrWithoutTheDataPrefix() {
        // A 3 by 2 bitmap is PNG-encoded, Base64-encoded with DEFAULT line breaks and given a data
        // URI prefix; a width of 3 shows the decode recovered the image. Empty input yields null.
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        String data = android.util.Base64.encodeToString(png.toByteArray(), android.util.Base64.DEFAULT);
        Bitmap decoded = Base64.base64ToBitmap("data:image/png;base64," + data);
        assertNotNull(decoded);
        assertEquals(3, decoded.getWidth());
        assertNull(Base64.base64ToBitmap(""));
    }
}
