package com.belvoro.hardwaremall.adapter.startadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.List;

/**
 * Base of simple RecyclerView adapters: a subclass names the row layout and fills a row through
 * the ViewHolder's lookups. A row tap goes to the AdapterView.OnItemClickListener with the row's
 * position (the parent passed is null).
 */
public abstract class StartBaseAdapter extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    protected List<?> list;
    private AdapterView.OnItemClickListener onItemClickListener;

    public StartBaseAdapter(Context context, List<?> list) {
        this.context = context;
        this.list = list;
    }

    public abstract int onCreateViewLayoutID(int viewType);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(onCreateViewLayoutID(viewType), parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(null, v, position, getItemId(position));
                }
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
