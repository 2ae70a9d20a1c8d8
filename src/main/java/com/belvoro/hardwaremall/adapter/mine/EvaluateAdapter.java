/*
 * Shows the goods being reviewed, one row per TestBean: image, name, price, a text box for the
 * review, a 3-column grid of photos and five stars. Review text flows back into the bean through a
 * TextWatcher made for each row. Photo and star taps are only forwarded to the two listeners set
 * from outside, and those listeners must be set before the first tap. The stars are drawn from the
 * bean's star count on every bind, so a rating changes on screen only after the bean is updated
 * and the row rebound.
 */
package com.belvoro.hardwaremall.adapter.mine;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.bean.TestBean;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.OnItemClickListener2;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.ViewHolder> {
    /**
     * Replaced by the list passed to the constructor; rows read and write these beans directly, so
     * review text typed by the user ends up in the caller's list.
     */
    List<TestBean> list=new ArrayList<>();
    Context context;
    /**
     * Reassigned on every bind, so it holds the photo adapter of the most recently bound row, not
     * of any particular one.
     */
    EvaluatePhotoAdapter adapter;
    /**
     * Receives star taps as (star view, row position).
     */
    OnItemClickListener onItemClickListener;
    /**
     * Receives photo taps as (view, row position, photo position).
     */
    OnItemClickListener2 onItemClickListener2;
    public EvaluateAdapter(Context context,List<TestBean> list) {
      this.list=list;
      this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_evaluate,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemEvaluateName.setText(list.get(position).getName());
        // Price is shown after a yen sign and a space, e.g. a price of 12.5 reads "¥ 12.5".
        holder.itemEvaluatePrice.setText("¥ "+list.get(position).getPrice());
        // The bean's image path is appended to the common image URL prefix.
        GlideUtil.ShowImage(context, MyUrl.imageUrl+ list.get(position).getPic(),holder.itemEvaluateImg);
        //给评论添加不同的TextWatcher，防止出现输入混乱
        UtilsEditText(holder.itemEvaluateContent,list.get(position));
        // A fresh photo adapter and a 3-column vertical grid are made on each bind, because the
        // recycled row may have shown another item's photos.
        adapter=new EvaluatePhotoAdapter(context,list.get(position).getPhotos());
        final GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        holder.itemEvaluateRv.setLayoutManager(manager);
        holder.itemEvaluateRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int location2) {
                // Tapping a photo and tapping its delete control pass the same arguments, so the
                // listener tells them apart by the view's id. Taps on any other id are dropped.
                switch (view.getId()){
                    case R.id.photo:
                        onItemClickListener2.onItemClick(view,position,location2);
                        break;
                    case R.id.photo_delete:
                        onItemClickListener2.onItemClick(view,position,location2);
                        break;
                }
            }
        });
         int stars=list.get(position).getStars();
         setStars(holder,stars);
        // Each star reports only its own view and the row position. Which star was tapped must be
        // read from the view id, and nothing here changes the selection.
        holder.itemEvaluateStar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v,position);

            }
        });
        holder.itemEvaluateStar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v,position);


            }
        });
        holder.itemEvaluateStar3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v,position);
            }
        });
        holder.itemEvaluateStar4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v,position);
            }
        });
        holder.itemEvaluateStar5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v,position);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Row count follows the list passed in, so that list must not be null.
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener=listener;
    }
    public void setOnItemClickListener2(OnItemClickListener2 listener){
        this.onItemClickListener2=listener;
    }
    /**
     * ButterKnife.bind fills these fields once in the constructor, and the same views are reused
     * across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_evaluate_img)
        ImageView itemEvaluateImg;
        @BindView(R.id.item_evaluate_name)
        TextView itemEvaluateName;
        @BindView(R.id.item_evaluate_price)
        TextView itemEvaluatePrice;
        @BindView(R.id.item_evaluate_content)
        EditText itemEvaluateContent;
        @BindView(R.id.item_evaluate_rv)
        RecyclerView itemEvaluateRv;
        @BindView(R.id.item_evaluate_star1)
        ImageView itemEvaluateStar1;
        @BindView(R.id.item_evaluate_star2)
        ImageView itemEvaluateStar2;
        @BindView(R.id.item_evaluate_star3)
        ImageView itemEvaluateStar3;
        @BindView(R.id.item_evaluate_star4)
        ImageView itemEvaluateStar4;
        @BindView(R.id.item_evaluate_star5)
        ImageView itemEvaluateStar5;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Ties the shared, reused EditText to one bean. It drops the watcher left by the row's
     * previous bean, shows this bean's text, then adds a watcher that writes edits into this bean
     * and keeps that watcher in the tag for the next bind.
     */
    private void UtilsEditText(EditText editText, final TestBean evaluate){

        //在edittext中由于addTextChangedListener会跟着item的复用反复的add进去，所以导致regext之间错乱
        //解决方法：给edittext一个tag，先判断一下tag是否存在，如果存在就取出来手动remove掉，不存在就直接设置新的addTextChangedListene 。
        if (editText.getTag() instanceof TextWatcher) {
            // Removal must come before setText below. Otherwise the old watcher would see this
            // row's text and copy it into the previous bean, e.g. item A's review would be
            // overwritten with item B's.
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }

        if (TextUtils.isEmpty(evaluate.getContent())){
            editText.setText("");
        }else {
            editText.setText(evaluate.getContent());
        }
        //编写相应的TextWatcher

        TextWatcher  textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Empty input is stored as "" and anything else as its string value, so this
                // watcher never writes null into the bean.
                if (TextUtils.isEmpty(s)) {
                    evaluate.setContent("");
                } else {
                    evaluate.setContent(String.valueOf(s));
                }
            }
        };

        // Added after setText, so filling in the saved text does not itself fire this watcher.
        editText.addTextChangedListener(textWatcher);
        //设置tag
        editText.setTag(textWatcher);

    }
   /**
    * Lights the first n stars for a count n from 1 to 5, e.g. 3 selects stars 1 to 3 and clears 4
    * and 5. Every branch sets all five, because a recycled holder still carries the previous row's
    * selection. A count of 0, or any value outside 0 to 5, clears all stars.
    */
   public void setStars(ViewHolder holder,int stars){
       switch (stars) {
           case 1:
               holder.itemEvaluateStar1.setSelected(true);
               holder.itemEvaluateStar2.setSelected(false);
               holder.itemEvaluateStar3.setSelected(false);
               holder.itemEvaluateStar4.setSelected(false);
               holder.itemEvaluateStar5.setSelected(false);
               break;
           case 2:
               holder.itemEvaluateStar1.setSelected(true);
               holder.itemEvaluateStar2.setSelected(true);
               holder.itemEvaluateStar3.setSelected(false);
               holder.itemEvaluateStar4.setSelected(false);
               holder.itemEvaluateStar5.setSelected(false);
               break;
           case 3:
               holder.itemEvaluateStar1.setSelected(true);
               holder.itemEvaluateStar2.setSelected(true);
               holder.itemEvaluateStar3.setSelected(true);
               holder.itemEvaluateStar4.setSelected(false);
               holder.itemEvaluateStar5.setSelected(false);
               break;
           case 4:
               holder.itemEvaluateStar1.setSelected(true);
               holder.itemEvaluateStar2.setSelected(true);
               holder.itemEvaluateStar3.setSelected(true);
               holder.itemEvaluateStar4.setSelected(true);
               holder.itemEvaluateStar5.setSelected(false);
               break;
           case 5:
               holder.itemEvaluateStar1.setSelected(true);
               holder.itemEvaluateStar2.setSelected(true);
               holder.itemEvaluateStar3.setSelected(true);
               holder.itemEvaluateStar4.setSelected(true);
               holder.itemEvaluateStar5.setSelected(true);
               break;
           case 0:
               holder.itemEvaluateStar1.setSelected(false);
               holder.itemEvaluateStar2.setSelected(false);
               holder.itemEvaluateStar3.setSelected(false);
               holder.itemEvaluateStar4.setSelected(false);
               holder.itemEvaluateStar5.setSelected(false);
               break;

           default:
               holder.itemEvaluateStar1.setSelected(false);
               holder.itemEvaluateStar2.setSelected(false);
               holder.itemEvaluateStar3.setSelected(false);
               holder.itemEvaluateStar4.setSelected(false);
               holder.itemEvaluateStar5.setSelected(false);
       }
   }
}
