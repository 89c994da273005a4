/*
 * Replacement for MNImageBrowser (com.maning.imagebrowserlibrary, not served by Maven Central): instead
 * of its own Activity, show() opens a full-screen Dialog with a ViewPager of ImageViews, each loaded
 * through the given ImageEngine, with a "current/total" number under them. The static members act on
 * the browser that is open.
 */
package com.maning.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

public class MNImageBrowser {

    // 当前打开的浏览器
    private static MNImageBrowser current;

    private final Context context;
    /**
     * Stored but never applied in this stub, so pages always slide with the ViewPager's default
     * animation, while MNImageBrowser sets the page transformer matching this type.
     */
    private ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    private ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    /**
     * Never applied here: the dialog keeps the orientation of the activity that opened it, while
     * MNImageBrowser fixes its own Activity to the chosen orientation.
     */
    private ImageBrowserConfig.ScreenOrientationType screenOrientationType =
            ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    private boolean indicatorHide;
    private View customShadeView;
    private int customProgressViewLayoutID;
    private int currentPosition;
    private ImageEngine imageEngine;
    private final ArrayList<String> imageList = new ArrayList<>();
    private OnClickListener onClickListener;
    private OnLongClickListener onLongClickListener;
    private OnPageChangeListener onPageChangeListener;
    private boolean fullScreenMode;
    private int openAnim;
    private int exitAnim;
    private boolean openPullDownGestureEffect;

    private Dialog dialog;
    private View rootView;
    private ViewPager viewPager;
    private TextView numberIndicator;
    private BrowserAdapter adapter;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setTransformType(ImageBrowserConfig.TransformType transformType) {
        this.transformType = transformType;
        return this;
    }

    public MNImageBrowser setIndicatorType(ImageBrowserConfig.IndicatorType indicatorType) {
        this.indicatorType = indicatorType;
        return this;
    }

    public MNImageBrowser setIndicatorHide(boolean indicatorHide) {
        this.indicatorHide = indicatorHide;
        return this;
    }

    /**
     * 盖在图片上的自定义布局，null 为不加
     */
    public MNImageBrowser setCustomShadeView(View customShadeView) {
        this.customShadeView = customShadeView;
        return this;
    }

    /**
     * 自定义加载进度布局，0 为默认的圆形进度条
     */
    public MNImageBrowser setCustomProgressViewLayoutID(int customProgressViewLayoutID) {
        this.customProgressViewLayoutID = customProgressViewLayoutID;
        return this;
    }

    public MNImageBrowser setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public MNImageBrowser setImageUrl(String imageUrl) {
        imageList.clear();
        imageList.add(imageUrl);
        return this;
    }

    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType screenOrientationType) {
        this.screenOrientationType = screenOrientationType;
        return this;
    }

    public MNImageBrowser setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public MNImageBrowser setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
        return this;
    }

    public MNImageBrowser setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        return this;
    }

    public MNImageBrowser setFullScreenMode(boolean fullScreenMode) {
        this.fullScreenMode = fullScreenMode;
        return this;
    }

    public MNImageBrowser setActivityOpenAnime(int openAnim) {
        this.openAnim = openAnim;
        return this;
    }

    public MNImageBrowser setActivityExitAnime(int exitAnim) {
        this.exitAnim = exitAnim;
        return this;
    }

    /**
     * 下拉关闭：打开时在图片上往下拉过屏幕高度的 1/4 关闭浏览器
     */
    public MNImageBrowser setOpenPullDownGestureEffect(boolean openPullDownGestureEffect) {
        this.openPullDownGestureEffect = openPullDownGestureEffect;
        return this;
    }

    /**
     * 打开浏览器，view 为被点的图片
     */
    public void show(View view) {
        if (imageList.isEmpty() || imageEngine == null) {
            return;
        }
        finishImageBrowser();
        currentPosition = Math.max(0, Math.min(currentPosition, imageList.size() - 1));

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(context);
        adapter = new BrowserAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateNumber();
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }
        });
        root.addView(viewPager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        numberIndicator = new TextView(context);
        numberIndicator.setTextColor(Color.WHITE);
        numberIndicator.setTextSize(16);
        int margin = (int) (24 * context.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams numberParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        numberParams.bottomMargin = margin;
        root.addView(numberIndicator, numberParams);
        numberIndicator.setVisibility(indicatorHide ? View.GONE : View.VISIBLE);
        updateNumber();

        if (customShadeView != null) {
            if (customShadeView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customShadeView.getParent()).removeView(customShadeView);
            }
            root.addView(customShadeView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        rootView = root;

        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            if (fullScreenMode) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        dialog.setOnDismissListener(d -> {
            if (current == MNImageBrowser.this) {
                current = null;
            }
        });
        current = this;
        dialog.show();
        if (openAnim != 0) {
            root.startAnimation(AnimationUtils.loadAnimation(context, openAnim));
        }
    }

    private void updateNumber() {
        // Only the number indicator is drawn in this stub; with Indicator_Circle the text view
        // stays visible but empty and no dots appear, unlike MNImageBrowser, which shows a dot
        // indicator.
        if (numberIndicator != null && indicatorType == ImageBrowserConfig.IndicatorType.Indicator_Number) {
            numberIndicator.setText((currentPosition + 1) + "/" + imageList.size());
        }
    }

    private void close() {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        if (exitAnim == 0) {
            dialog.dismiss();
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(context, exitAnim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                dialog.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        rootView.startAnimation(animation);
    }

    private FragmentActivity getActivity() {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof FragmentActivity) {
                return (FragmentActivity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /**
     * 关闭当前浏览器
     */
    public static void finishImageBrowser() {
        if (current != null) {
            current.close();
        }
    }

    /**
     * There is no browser Activity in this stub, so this walks the context wrappers up to the
     * FragmentActivity that opened the dialog, or gives null; MNImageBrowser returns its own
     * browser Activity. The click listeners receive this same activity.
     */
    public static FragmentActivity getCurrentActivity() {
        return current == null ? null : current.getActivity();
    }

    public static ImageView getCurrentImageView() {
        return current == null ? null : current.adapter.imageViews.get(current.currentPosition);
    }

    public static int getCurrentPosition() {
        return current == null ? 0 : current.currentPosition;
    }

    public static ArrayList<String> getImageList() {
        return current == null ? new ArrayList<String>() : current.imageList;
    }

    /**
     * 删掉当前图片，删完则关闭浏览器
     */
    public static void removeCurrentImage() {
        MNImageBrowser browser = current;
        if (browser == null || browser.imageList.isEmpty()) {
            return;
        }
        browser.imageList.remove(browser.currentPosition);
        if (browser.imageList.isEmpty()) {
            browser.close();
            return;
        }
        browser.currentPosition = Math.min(browser.currentPosition, browser.imageList.size() - 1);
        browser.adapter.notifyDataSetChanged();
        browser.viewPager.setCurrentItem(browser.currentPosition, false);
        browser.updateNumber();
    }

    private class BrowserAdapter extends PagerAdapter {

        final SparseArray<ImageView> imageViews = new SparseArray<>();

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // 删除图片后整页重建
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final String url = imageList.get(position);
            FrameLayout page = new FrameLayout(context);
            final ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(imageView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            View progressView;
            if (customProgressViewLayoutID != 0) {
                progressView = LayoutInflater.from(context).inflate(customProgressViewLayoutID, page, false);
            } else {
                progressView = new ProgressBar(context);
            }
            page.addView(progressView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            imageView.setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.onClick(getActivity(), imageView, position, url);
                } else {
                    close();
                }
            });
            imageView.setOnLongClickListener(v -> {
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(getActivity(), imageView, position, url);
                    return true;
                }
                return false;
            });
            if (openPullDownGestureEffect) {
                imageView.setOnTouchListener(new PullDownCloser());
            }

            imageEngine.loadImage(context, url, imageView, progressView);
            container.addView(page);
            imageViews.put(position, imageView);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            imageViews.remove(position);
        }
    }

    /**
     * 图片随手指下移，松手时超过屏幕高度 1/4 关闭，否则复位
     */
    private class PullDownCloser implements View.OnTouchListener {
        private float downY;

        @Override
        public boolean onTouch(View v, android.view.MotionEvent event) {
            switch (event.getActionMasked()) {
                case android.view.MotionEvent.ACTION_DOWN:
                    downY = event.getRawY();
                    break;
                case android.view.MotionEvent.ACTION_MOVE:
                    v.setTranslationY(Math.max(0, event.getRawY() - downY));
                    break;
                case android.view.MotionEvent.ACTION_UP:
                case android.view.MotionEvent.ACTION_CANCEL:
                    boolean far = event.getRawY() - downY > rootView.getHeight() / 4f;
                    v.setTranslationY(0);
                    if (far) {
                        close();
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    }
}
