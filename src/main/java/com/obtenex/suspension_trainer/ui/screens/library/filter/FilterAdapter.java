/*
 * Builds the filter list as one vertical RecyclerView. Positions 0 to 2 are group rows for
 * categories, skill levels and people, each holding its own horizontal list. Every later position
 * is one equipment filter. Selection state is always read from and written through FilterCallback,
 * so the adapter keeps no selection of its own.
 */
package com.obtenex.suspension_trainer.ui.screens.library.filter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.Data;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public static class FilterItemViewHolder extends RecyclerView.ViewHolder {
    @Nullable @BindView(R.id.filter_item_long_title) public TextView mTitle;
    @BindView(R.id.filter_item_name) public TextView mName;

    FilterItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * The activity implements this, and both this adapter and FilterGroupAdapter use it for every
   * selection read and write.
   */
  interface FilterCallback {
    void updateFilter(int id, Data.FilterType type);
    boolean isInFilter(int id, Data.FilterType type);
    boolean isLastFilter(int id, Data.FilterType type);
  }

  private Data.FilterCollection mCollection;
  private FilterCallback mCallback;

  private static final int ITEM_VIEW_TYPE_GROUP = 0;
  private static final int ITEM_VIEW_TYPE_LIST = 1;
  /**
   * Number of group rows ahead of the equipment rows; equipment index equals adapter position
   * minus this value.
   */
  private static final int ITEM_OFFSET = 3;

  FilterAdapter(Data.FilterCollection collection, FilterCallback callback) {
    mCollection = collection;
    mCallback = callback;
  }

  @Override @NonNull public RecyclerView.ViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    switch(viewType) {
      case ITEM_VIEW_TYPE_GROUP:
        holder = new FilterGroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(
            R.layout.item_library_filter_group, parent, false));
        break;
      case ITEM_VIEW_TYPE_LIST:
      // Any type other than the group type falls back to the equipment row layout.
      default:
        holder = new FilterItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(
            R.layout.item_library_filter_long, parent, false));
        break;
    }
    return holder;
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof FilterGroupViewHolder) {
      // ITEM_VIEW_TYPE_GROUP is 0, so these cases are adapter positions 0, 1 and 2. Any other
      // position leaves a group holder unbound.
      switch (holder.getAdapterPosition()) {
        case ITEM_VIEW_TYPE_GROUP:
          FilterGroupViewHolder.onBindViewHolder(
              (FilterGroupViewHolder) holder, mCollection.getCategories(),
              Data.FilterType.CATEGORY, mCallback);
          break;
        case ITEM_VIEW_TYPE_GROUP + 1:
          FilterGroupViewHolder.onBindViewHolder(
              (FilterGroupViewHolder) holder, mCollection.getSkillLevels(),
              Data.FilterType.SKILL_LEVEL, mCallback);
          break;
        case ITEM_VIEW_TYPE_GROUP + 2:
          FilterGroupViewHolder.onBindViewHolder(
              (FilterGroupViewHolder) holder, mCollection.getPeople(),
              Data.FilterType.PEOPLE, mCallback);
          break;
      }
    } else {
      FilterItemViewHolder item = (FilterItemViewHolder) holder;
      // For example, position 5 gives idx 5 - 3 = 2, the third equipment filter.
      final int idx = (holder.getAdapterPosition() - ITEM_OFFSET);
      final Data.Filter filter = mCollection.getEquipment().get(idx);

      item.mName.setText(filter.getName());

      // mTitle is null when the row layout has no long title view.
      if (item.mTitle != null) {
        // Only the first equipment row shows the equipment heading. Others must be set to GONE
        // explicitly because recycled holders keep the visibility from their last bind.
        if (idx == 0) {
          item.mTitle.setText(R.string.library_filter_group_equip);
          item.mTitle.setVisibility(View.VISIBLE);
        } else {
          item.mTitle.setVisibility(View.GONE);
        }
      }

      // Selection is recomputed on every bind so a recycled view does not keep another filter's
      // state.
      item.itemView.setSelected(mCallback.isInFilter(filter.getId(), Data.FilterType.EQUIPMENT));
      holder.itemView.setOnClickListener(v -> {
        // The view is toggled at once for feedback, then the change is reported through the
        // callback.
        holder.itemView.setSelected(!holder.itemView.isSelected());
        mCallback.updateFilter(filter.getId(), Data.FilterType.EQUIPMENT);
      });
    }
  }

  @Override public int getItemCount() {
    // With 4 equipment filters the list has 7 rows. With none it still has the 3 group rows.
    return mCollection.getEquipment().size() + ITEM_OFFSET;
  }

  @Override public int getItemViewType(int position) {
    // Maps the first three positions to the group type and all later ones to the list type,
    // matching the index arithmetic in onBindViewHolder.
    switch(position) {
      case ITEM_VIEW_TYPE_GROUP:
      case ITEM_VIEW_TYPE_GROUP + 1:
      case ITEM_VIEW_TYPE_GROUP + 2:
        return ITEM_VIEW_TYPE_GROUP;
      default:
        return ITEM_VIEW_TYPE_LIST;
    }
  }
}
