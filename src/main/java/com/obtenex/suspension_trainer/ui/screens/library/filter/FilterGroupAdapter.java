/*
 * Renders the filters of one group (one FilterType) inside a group row of FilterAdapter. It reuses
 * FilterItemViewHolder with a short item layout. It reads selection from the shared
 * FilterCallback, and on each click it asks isLastFilter before toggling.
 */
package com.obtenex.suspension_trainer.ui.screens.library.filter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.Data;

import java.util.List;

public class FilterGroupAdapter extends RecyclerView.Adapter<FilterAdapter.FilterItemViewHolder> {

  private List<Data.Filter> mFilters;
  private FilterAdapter.FilterCallback mCallback;
  private Data.FilterType mType;

  FilterGroupAdapter(List<Data.Filter> filters, Data.FilterType type,
      FilterAdapter.FilterCallback callback) {
    mFilters = filters;
    mCallback = callback;
    mType = type;
  }

  @NonNull @Override
  public FilterAdapter.FilterItemViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType) {

    return new FilterAdapter.FilterItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(
        R.layout.item_library_filter, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull FilterAdapter.FilterItemViewHolder holder, int position) {
    // The holder's current adapter position picks the filter from the list given at construction.
    final Data.Filter filter = mFilters.get(holder.getAdapterPosition());
    holder.mName.setText(filter.getName());
    holder.itemView.setSelected(mCallback.isInFilter(filter.getId(), mType));
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // When isLastFilter reports true, the click does nothing and the selection stays as it is.
        boolean last = mCallback.isLastFilter(filter.getId(), mType);
        if (!last) {
          holder.itemView.setSelected(!holder.itemView.isSelected());
          mCallback.updateFilter(filter.getId(), mType);
          // Rebinds every item so each re-reads its selected state from isInFilter after the
          // update.
          notifyDataSetChanged();
        }
      }
    });
  }

  @Override public int getItemCount() {
    // An empty list gives an empty row.
    return mFilters.size();
  }
}
