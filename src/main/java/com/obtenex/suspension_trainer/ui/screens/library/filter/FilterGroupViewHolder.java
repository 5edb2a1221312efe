/*
 * Holds one group row: a title and a nested horizontal RecyclerView. The static bind sets the
 * title from the FilterType and installs a new layout manager and FilterGroupAdapter for the given
 * filters, so nothing from an earlier bind is kept.
 */
package com.obtenex.suspension_trainer.ui.screens.library.filter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.Data;

import java.util.List;

public class FilterGroupViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.filter_group_title) TextView  mTitle;
  @BindView(R.id.filter_group_list)  RecyclerView mList;

  public FilterGroupViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public static void onBindViewHolder(FilterGroupViewHolder holder, List<Data.Filter> filters,
      Data.FilterType type, FilterAdapter.FilterCallback callback) {
    // Only PEOPLE, CATEGORY and SKILL_LEVEL set a title; any other type leaves the title
    // unchanged.
    switch(type) {
      case PEOPLE:
        holder.mTitle.setText(R.string.library_filter_group_people);
        break;
      case CATEGORY:
        holder.mTitle.setText(R.string.library_filter_group_category);
        break;
      case SKILL_LEVEL:
        holder.mTitle.setText(R.string.library_filter_group_diff);
        break;
    }

    // Categories lay out as a horizontal grid two rows high; the other groups use a single
    // horizontal row.
    RecyclerView.LayoutManager layoutManager = type == Data.FilterType.CATEGORY ?
        new GridLayoutManager(holder.itemView.getContext(), 2, GridLayoutManager.HORIZONTAL, false) :
        new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);

    holder.mList.setLayoutManager(layoutManager);
    // A new adapter is created on every bind, so the nested list always reflects the filters
    // passed in.
    holder.mList.setAdapter(new FilterGroupAdapter(filters, type, callback));
  }
}
