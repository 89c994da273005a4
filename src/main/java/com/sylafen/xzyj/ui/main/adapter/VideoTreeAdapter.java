/*
 * Renders the rows of a device tree list. The base adapter supplies the visible node, position and
 * inflater, and this class fills a row with label and icon. Video nodes ("1") show their name and
 * an icon chosen by picture name, or failing that by control type and online state. Other nodes
 * show their name with the device count in brackets and keep the expand icon. Rows are recycled
 * through a ViewHolder stored in the view's tag.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.widget.treelist.video.TreeListViewAdapter;
import com.sylafen.xzyj.widget.treelist.video.VideoNode;

import java.util.List;

public class VideoTreeAdapter extends TreeListViewAdapter {

    /**
     * @param defaultExpandLevel 默认展开几级树
     * @param icon              展开图标
     * @param no_icon           不展开图标
     */
    public VideoTreeAdapter(ListView mTree, Context context, List<VideoNode> datas,
                            int defaultExpandLevel, int icon, int no_icon) {
        super(mTree, context, datas, defaultExpandLevel, icon, no_icon);
    }

    public VideoTreeAdapter(ListView mTree, Context context, List<VideoNode> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }

    /**
     * Called by TreeListViewAdapter for each visible node. It must return a view inflated from
     * item_video_tree, because recycled views are cast back to this class's ViewHolder.
     */
    @Override
    public View getConvertView(VideoNode node, int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_video_tree, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.label = (TextView) convertView
                    .findViewById(R.id.id_treenode_label);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // An icon of -1 shows the "add" image. Both branches make the icon visible again, since
        // recycled rows carry over the previous row's state. For video nodes this icon is then
        // replaced below.
        if (node.getIcon() == -1) {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(R.mipmap.add);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(node.getIcon());
        }
        if ("1".equals(node.getIsVideo())){
            viewHolder.label.setText(node.getName());

            // A picture name takes precedence. Without one, control "1" selects the ball images
            // and any other value the video images, and state "0" means online.
            if (node.getDevicePictureName()!=null){
                setDivicePicture(node.getDevicePictureName(),viewHolder.icon,node);

            }else{
                if ("1".equals(node.getControl())){
                    if ("0".equals(node.getStata())){//在线
                        viewHolder.icon.setImageResource(R.mipmap.ball_online);
                    }else{//不在线
                        viewHolder.icon.setImageResource(R.mipmap.ball_offline);
                    }
                }else{
                    if ("0".equals(node.getStata())){//在线
                        viewHolder.icon.setImageResource(R.mipmap.video);
                    }else{//不在线
                        viewHolder.icon.setImageResource(R.mipmap.video_offline);
                    }
                }
            }
        }else{
            // For example, a group named "Gate" with device count 4 shows "Gate(4)".
            viewHolder.label.setText(node.getName() + "(" + node.getDeviceNum() + ")");
        }
        return convertView;

    }
    /**
     * Maps a picture name to an icon. "video" repeats the control and online-state choice used
     * when no picture name is set. Each known type name has its own image. Any unrecognised name
     * falls back to the plain video icon, whatever the node's online state.
     */
    private void setDivicePicture(String devicePictureName, ImageView ImageView , VideoNode videoNode) {
        if ("video".equals(devicePictureName)){
            if ("1".equals(videoNode.getControl())){
                if ("0".equals(videoNode.getStata())){//在线
                    ImageView.setImageResource(R.mipmap.ball_online);
                }else{//不在线
                    ImageView.setImageResource(R.mipmap.ball_offline);
                }
            }else{
                if ("0".equals(videoNode.getStata())){//在线
                    ImageView.setImageResource(R.mipmap.video);
                }else{//不在线
                    ImageView.setImageResource(R.mipmap.video_offline);
                }
            }
        }else if ("VE".equals(devicePictureName)){
            ImageView.setImageResource(R.mipmap.icon_ve);
        }else if ("VN".equals(devicePictureName)){
            ImageView.setImageResource(R.mipmap.icon_vnn);
        }else if ("opticalTerminal".equals(devicePictureName)){
            ImageView.setImageResource(R.mipmap.opticalterminal);
        }else if ("flashLight".equals(devicePictureName)){
            ImageView.setImageResource(R.mipmap.flashlight);
        }else if ("fillLight".equals(devicePictureName)){
            ImageView.setImageResource(R.mipmap.filllight);
        }else if ("fan".equals(devicePictureName)){
            ImageView.setImageResource(R.mipmap.fan);
        }else if ("distributionServer".equals(devicePictureName)){
            ImageView.setImageResource(R.mipmap.distributionserver);
        }else{
            ImageView.setImageResource(R.mipmap.video);
        }

    }
    /**
     * Caches the two child views so findViewById runs only when a row is first inflated.
     */
    private final class ViewHolder {
        ImageView icon;
        TextView label;
    }
}
