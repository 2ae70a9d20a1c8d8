/*
 * Shows the classification entries of a HomeListBean response in a RecyclerView, each row with an
 * icon and a name. Taps on the row layout go to a listener together with the row position. An
 * entry whose head image is the string more gets a bundled icon instead of a network image. The
 * list is held by reference, and setOnItemClickListener must be called before the first tap.
 */
package com.belvoro.hardwaremall.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.bean.HomeListBean;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;

import java.util.List;

/**
 * 首页分类适配器
 */

public class HomeClassesAdapter extends RecyclerView.Adapter<HomeClassesAdapter.ViewHolder> {

    private Context context;
    private List<HomeListBean.DataBean.ClassifyListBean> list;
    OnItemClickListener itemClickListener;

    public HomeClassesAdapter(Context context, List<HomeListBean.DataBean.ClassifyListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public HomeClassesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeClassesAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_class, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeClassesAdapter.ViewHolder holder, final int position) {
        // classImg must not be null, because equals is called on it on the next line; a null image
        // name throws NullPointerException.
        String classImg=list.get(position).getClassifyHeadImage();
        // Example: an entry with image more shows the local icon_gengduo mipmap, while an entry
        // with image cat/1.png loads MyUrl.imageUrl followed by cat/1.png through Glide.
        if(classImg.equals("more")){
            holder.itemIvHomeClass.setImageResource(R.mipmap.icon_gengduo);
        }else{
            GlideUtil.ShowImage(context, MyUrl.imageUrl + classImg,holder.itemIvHomeClass);
        }
        holder.itemTvHomeClass.setText(list.get(position).getClassifyNmae());
        holder.itemLlayoutHomeClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time.
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv_homeClass)
        ImageView itemIvHomeClass;
        @BindView(R.id.item_tv_homeClass)
        TextView itemTvHomeClass;
        @BindView(R.id.item_llayout_homeClass)
        LinearLayout itemLlayoutHomeClass;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
