/*
 * Shows an editable list of goods attribute rows, each with an attribute text, a total count, a
 * price and a delete icon, backed by the caller's list of StoreAddGoodsAttrBean. onBindViewHolder
 * fills the three EditTexts from the bean at the position, then UtilsEditText attaches a
 * TextWatcher to each field that writes typing back into that same bean, so the list holds what
 * was typed. Each watcher is kept in its EditText's tag so the next bind of a recycled holder can
 * detach it first. Delete taps go to the OnItemClickListener, and the adapter itself never changes
 * the list.
 */
package com.belvoro.hardwaremall.adapter.mine.store;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.bean.mine.store.StoreAddGoodsAttrBean;
import com.belvoro.hardwaremall.utils.OnItemClickListener;

import java.util.List;

public class AddGoodsAttrAdapter extends RecyclerView.Adapter<AddGoodsAttrAdapter.ViewHolder> {

    private Context context;
    /**
     * Shared with the caller by reference: the watchers change these beans in place, and
     * getItemCount reads the size on every call.
     */
    private List<StoreAddGoodsAttrBean> list;
    /**
     * Receives delete taps. It stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener listener;

    public AddGoodsAttrAdapter(Context context, List<StoreAddGoodsAttrBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public AddGoodsAttrAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddGoodsAttrAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_goods_add_attr, parent, false));
    }

    @Override
    public void onBindViewHolder(AddGoodsAttrAdapter.ViewHolder holder, final int position) {
        // Here text is set only for non-empty values. UtilsEditText below sets all three fields
        // again and clears the empty ones, so a recycled row does not keep a previous row's text.
        if (!TextUtils.isEmpty(list.get(position).getGoodsAttr())){
            holder.mItemBuyRulerEt.setText(list.get(position).getGoodsAttr());
        }
        if (!TextUtils.isEmpty(list.get(position).getGoodsTotal())){
            holder.mTotalCountEt.setText(list.get(position).getGoodsTotal());
        }
        if (!TextUtils.isEmpty(list.get(position).getGoodsPrice())){
            holder.mAddAttrPriceEt.setText(list.get(position).getGoodsPrice());
        }
        UtilsEditText(holder.mItemBuyRulerEt,position);
        UtilsEditText(holder.mTotalCountEt,position);
        UtilsEditText(holder.mAddAttrPriceEt,position);
        // The delete icon is hidden when the list has only one row, so this row cannot remove the
        // last entry. With 2 rows each bound row shows it, and with 1 it is GONE.
        if (list.size()>1){
            holder.item_add_goods_delete.setVisibility(View.VISIBLE);
        }else {
            holder.item_add_goods_delete.setVisibility(View.GONE);
        }
        holder.item_add_goods_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the position captured at bind time, not the holder's
                // current position. It must be set through setOnItemClickListener before any
                // delete is tapped.
                listener.onItemClick(v,position);
            }
        });
    }


    /**
     * Rebinds one EditText to the bean at position. It detaches the watcher an earlier bind left
     * in the tag, writes the bean's field for this view (chosen by the view's id) into the text,
     * then attaches a new watcher that copies edits back into that field. The text is set while no
     * watcher is attached, so the bind itself writes nothing into any bean.
     */
    private final void UtilsEditText(EditText editText, final int position) {
        final StoreAddGoodsAttrBean attrBean=list.get(position);
        //删除之前设置的监听事件
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // For an id other than the three handled, the text is left unchanged and the watcher below
        // writes nothing.
        switch (editText.getId()){
            case R.id.item_buy_ruler_et:
                if(TextUtils.isEmpty(attrBean.getGoodsAttr())){
                    editText.setText("");
                }else{
                    editText.setText(attrBean.getGoodsAttr());
                }
                break;
            case R.id.totalCountEt:
                if(TextUtils.isEmpty(attrBean.getGoodsTotal())){
                    editText.setText("");
                }else{
                    editText.setText(attrBean.getGoodsTotal());
                }
                break;
            case R.id.addAttrPriceEt:
                if(TextUtils.isEmpty(attrBean.getGoodsPrice())){
                    editText.setText("");
                }else{
                    editText.setText(attrBean.getGoodsPrice());
                }
                break;
        }
        Log.e("数据asdfaf",  "UtilsEditText: "+attrBean.toString());
        //输入时写回数据
        TextWatcher watcher= new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only changes made while the field has focus are stored, so text set from code
                // while the field is unfocused does not reach the bean. For example, typing 12
                // into the focused count field sets goodsTotal to "12", and deleting all of it
                // stores an empty string rather than null.
                if(editText.hasFocus()){
                    switch (editText.getId()){
                        case R.id.item_buy_ruler_et:
                            if(TextUtils.isEmpty(s)) {
                                attrBean.setGoodsAttr("");
                            }else{
                                attrBean.setGoodsAttr(String.valueOf(s));
                            }
                            break;
                        case R.id.totalCountEt:
                            if(TextUtils.isEmpty(s)) {
                                attrBean.setGoodsTotal("");
                            }else{
                                attrBean.setGoodsTotal(String.valueOf(s));
                            }
                            break;
                        case R.id.addAttrPriceEt:
                            if(TextUtils.isEmpty(s)) {
                                attrBean.setGoodsPrice("");
                            }else{
                                attrBean.setGoodsPrice(String.valueOf(s));
                            }
                            break;
                    }
                }
            }
        };

        editText.addTextChangedListener(watcher);
        // The tag holds the watcher so that the next UtilsEditText call on this view can find and
        // remove it.
        editText.setTag(watcher);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_buy_ruler_et)
        EditText mItemBuyRulerEt;
        @BindView(R.id.totalCountEt)
        EditText mTotalCountEt;
        @BindView(R.id.addAttrPriceEt)
        EditText mAddAttrPriceEt;
        @BindView(R.id.item_add_goods_delete)
        ImageView item_add_goods_delete;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields by id. A missing or mistyped view fails here, when
            // the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

}
