/*
 * Loads images into ImageViews with Glide and opens a full-screen browser for a single image.
 * Server image URLs are rewritten to point at Constants.NEW_IP and NEW_PORT. An absolute http URL
 * containing "/portal" gets its scheme, host and port replaced. A "./" path is resolved under
 * "/portal/r/" and its empty "&sid=" is filled with Constants.NEW_SID. A "../" path is resolved
 * under "/portal/". The three loadXxxForDefault methods apply this rewrite and differ only in
 * their error and placeholder images. showImage reads the static browser settings held in this
 * class, so a change to them applies to every later call.
 */
package com.sylafen.xzyj.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.util.compresshelper.StringUtil;
import com.sylafen.xzyj.widget.GlideImageEngine;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

public class ImageLoader {


    /**
     * Public and mutable, so any caller can change the transition used by every later showImage
     * call.
     */
    public static ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public static ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    //屏幕方向
    public static ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;

    /**
     * One engine instance is shared by every browser opened through showImage.
     */
    private static ImageEngine imageEngine = new GlideImageEngine();
    //设置自定义动画
    private static int openAnim = R.anim.mn_browser_enter_anim;
    private static int exitAnim = R.anim.mn_browser_exit_anim;


    public static void load(Activity activity,String url,ImageView iv) {
        // Glide refuses to start a request for a destroyed Activity, so the check skips the load
        // instead of failing.
        if (!activity.isDestroyed()) {
            // With an Activity and a String, Java picks this overload as the most specific one, so
            // string URLs use Glide's normal caching.
            Glide.with(activity).load(url).into(iv);
        }
    }

    public static void load(Context context,Object url,ImageView iv) {
        // The memory cache is skipped and disk caching is turned off, so the image is fetched
        // again on every call. This fits sources whose content can change under the same key.
        Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv);
    }


    /**
     * Chosen for an Activity with a non-String source. It uses the same no-cache settings as the
     * Context overload, plus the destroyed check.
     */
    public static void load(Activity activity, Object object, ImageView iv) {
        if (!activity.isDestroyed()) {
            Glide.with(activity).load(object).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv);
        }
    }

    /**
     * 加载图片，设置了默认图片
     * @param context
     * @param url
     * @param iv
     */
    public static void loadImageForDefault(Context context, String url, ImageView iv){
        String newUrl = url;
        //图片地址是本服务器图片
        if (url != null && url.startsWith("http://") && url.contains("/portal")) {
            String replaceUrl = "http://"+Constants.NEW_IP+":"+Constants.NEW_PORT;
            // substring(0, indexOf("/portal")) is the scheme, host and port. String.replace swaps
            // every occurrence of that text, not only the leading one.
            newUrl = url.replace(url.substring(0,url.indexOf("/portal")),replaceUrl);

        }
        //相对地址获取图片
        if (url != null && url.startsWith("./")) {
            String replaceUrl = "http://"+Constants.NEW_IP+":"+Constants.NEW_PORT+"/portal/r/";
            newUrl = url.replace("./",replaceUrl);
            String sidNullUrl = newUrl.replace("&sid=","&sid="+Constants.NEW_SID);
            newUrl = sidNullUrl;
        }
        //相对地址获取图片
        if (url != null && url.startsWith("../")) {
            String replaceUrl = "http://"+Constants.NEW_IP+":"+Constants.NEW_PORT+"/portal/";
            newUrl = url.replace("../",replaceUrl);
        }
        // fitCenter scales the bitmap to fit inside the view. The error image is shown when
        // loading fails, and the placeholder while it runs. A null newUrl also ends in the error
        // image.
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.icon_empty_image_bg)
                .placeholder(R.mipmap.icon_grey_ivosm_logo);
        Glide.with(context)
                .asBitmap()
                .load(newUrl)
                .apply(requestOptions)
                .into(iv);

    }

    /**
     * 加载设备图片，设置了默认图片
     * @param context
     * @param url
     * @param iv
     */
    public static void loadDeviceImageForDefault(Context context, String url, ImageView iv){
        String newUrl = url;
        //服务器地址
        if (url != null && url.startsWith("http://") && url.contains("/portal")) {
            String replaceUrl = "http://"+Constants.NEW_IP+":"+Constants.NEW_PORT;
            // Same host and port rewrite as loadImageForDefault. This method differs only in
            // showing the equipment image on error.
            newUrl = url.replace(url.substring(0,url.indexOf("/portal")),replaceUrl);
        }
        //相对地址获取图片
        if (url != null && url.startsWith("./")) {
            String replaceUrl = "http://"+Constants.NEW_IP+":"+Constants.NEW_PORT+"/portal/r/";
            newUrl = url.replace("./",replaceUrl);
            String sidNullUrl = newUrl.replace("&sid=","&sid="+Constants.NEW_SID);
            newUrl = sidNullUrl;
        }
        //相对地址获取图片
        if (url != null && url.startsWith("../")) {
            String replaceUrl = "http://"+Constants.NEW_IP+":"+Constants.NEW_PORT+"/portal/";
            newUrl = url.replace("../",replaceUrl);
        }

        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .error(R.drawable.icon_empty_image_equipment)
                .placeholder(R.mipmap.icon_grey_ivosm_logo);
        Glide.with(context)
                .asBitmap()
                .load(newUrl)
                .apply(requestOptions)
                .into(iv);

    }


    /**
     * 加载图片，设置了默认图片
     * @param context
     * @param url
     * @param iv
     */
    public static void loadPhotoForDefault(Context context, String url, ImageView iv){
        // The checks run in a different order than in the other loaders, but because the prefixes
        // exclude one another the result is the same. Here the user photo serves as both
        // placeholder and error image.
        String newUrl = url;
        //相对地址获取图片
        if (url != null && url.startsWith("./")) {
            String replaceUrl = "http://"+Constants.NEW_IP+":"+Constants.NEW_PORT+"/portal/r/";
            newUrl = url.replace("./",replaceUrl);
            String sidNullUrl = newUrl.replace("&sid=","&sid="+Constants.NEW_SID);
            newUrl = sidNullUrl;
        }
        //相对地址获取图片
        if (url != null && url.startsWith("../")) {
            String replaceUrl = "http://"+Constants.NEW_IP+":"+Constants.NEW_PORT+"/portal/";
            newUrl = url.replace("../",replaceUrl);
        }
        if (url != null && url.startsWith("http://") && url.contains("/portal")) {
            String replaceUrl = "http://"+Constants.NEW_IP+":"+Constants.NEW_PORT;
            newUrl = url.replace(url.substring(0,url.indexOf("/portal")),replaceUrl);
        }
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .error(R.drawable.icon_user_photo)
                .placeholder(R.drawable.icon_user_photo);
        Glide.with(context)
                .asBitmap()
                .load(newUrl)
                .apply(requestOptions)
                .into(iv);

    }


    /**
     * 显示图片
     * @param position
     * @param allsize
     * @param imageurls
     */
    public static void showImage(Context context,int position,int allsize,String imageurls,ImageView imageView){




        //设置自定义布局
        View customView = LayoutInflater.from(context).inflate(R.layout.layout_custom_view, null);
        // All views are taken from the inflated layout, and the indicator is final because both
        // the delete and the page-change listeners update it.
        ImageView ic_close = customView.findViewById(R.id.iv_close);
        final ImageView iv_more = customView.findViewById(R.id.iv_more);
        final ImageView iv_comment = customView.findViewById(R.id.iv_comment);
        final ImageView iv_zan = customView.findViewById(R.id.iv_zan);
        final ImageView iv_delete = customView.findViewById(R.id.iv_delete);
        final TextView tv_number_indicator = customView.findViewById(R.id.tv_number_indicator);
        // The close button shuts the browser through MNImageBrowser's static access to the open
        // instance.
        ic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MNImageBrowser.finishImageBrowser();
            }
        });
        iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更多按钮
                MNImageBrowser.getCurrentActivity();
                MNImageBrowser.getCurrentImageView();
            }
        });
        iv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // After removing the current image, the indicator is rebuilt from the browser's live list.
        // For example, deleting one of 5 images while at position 1 shows "2/4".
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除图片的同时，刷新页面
                MNImageBrowser.removeCurrentImage();
                tv_number_indicator.setText(MNImageBrowser.getCurrentPosition()+1+"/"+MNImageBrowser.getImageList().size());
            }
        });
        //显示提示文字0/1
        tv_number_indicator.setText((position+1)+"/"+allsize);
        MNImageBrowser.with(context)
                .setTransformType(transformType)//设置活动切换效果
                //指示器类型
                .setIndicatorType(indicatorType)//指示器类型
                //设置指示器是否隐藏
                .setIndicatorHide(false)
                //设置自定义布局。
                .setCustomShadeView(null)
                //设置自定义加载进度条
                .setCustomProgressViewLayoutID(0)
                //设置当前位置
                .setCurrentPosition(position)
                //设置自定义图片加载引擎
                .setImageEngine(imageEngine)
                //设置图片地址
                .setImageUrl(getVideoUrl(imageurls))
                //设置屏幕方向
                .setScreenOrientationType(screenOrientationType)
                //点击监听
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(FragmentActivity activity, ImageView view, int position, String imageURL) {
                    }
                })
                //长按监听
                .setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(FragmentActivity activity, ImageView imageView, int position, String imageURL) {
                    }
                })
                //ViewPager页码发生变化
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int currentPosition) {
                        // On a page change the indicator is recomputed from the browser's current
                        // list size, so it stays correct after deletions.
                        if (tv_number_indicator != null) {
                            tv_number_indicator.setText((currentPosition+1)+"/"+MNImageBrowser.getImageList().size());
                        }
                    }
                })
                //是否全屏
                .setFullScreenMode(false)
                //设置Activity打开关闭动画
                .setActivityOpenAnime(openAnim)
                .setActivityExitAnime(exitAnim)
                //设置是否在滑动图片的时候可以打开下拉效果
                .setOpenPullDownGestureEffect(false)
                .show(imageView);
    }


    /**
     * Returns a new list with each URL rewritten by getVideoUrl. An empty input gives an empty
     * list and the input list is not changed.
     */
    private static ArrayList<String> getVideo(ArrayList<String> imageurls){

        ArrayList<String> arrayList = new ArrayList<>();
        if(imageurls.size()==0){
            return arrayList;
        }
        for(int i = 0;i<imageurls.size();i++){
            String url = imageurls.get(i);
            String newurl = getVideoUrl(url);
            arrayList.add(newurl);
        }
        return arrayList;
    }

    private static String getVideoUrl(String url){
        // Empty or null input gives "", never null, so the browser always receives a string.
        if(StringUtil.isEmpty(url)){
            return "";
        }
        String newUrl = url;
        //相对地址获取图片
        if (url != null && url.startsWith("./")) {
            String replaceUrl = "http://"+Constants.NEW_IP+":"+Constants.NEW_PORT+"/portal/r/";
            newUrl = url.replace("./",replaceUrl);
            // As in the loaders, every "&sid=" gets NEW_SID appended directly after the equals
            // sign.
            newUrl = newUrl.replace("&sid=","&sid="+Constants.NEW_SID);
        }
        //相对地址获取图片
        if (url != null && url.startsWith("../")) {
            String replaceUrl = "http://"+Constants.NEW_IP+":"+Constants.NEW_PORT+"/portal/";
            newUrl = url.replace("../",replaceUrl);
        }
        return newUrl;
    }

}
