/*
 * Shows institutions mixed with title rows and section header rows in a RecyclerView, and supplies
 * the sticky header callbacks for HeaderItemDecoration. setItems must run before anything is
 * shown: it keeps the full list in allItems, keeps the displayable rows in adapterItems, and then
 * redraws everything. Binding and the section queries turn an adapter position into an index in
 * allItems with indexOf. They then look at that entry's neighbours to decide dividers, section
 * tops and the sticky header title. A click on an institution row passes its
 * InstitutionWithEnvironment to the listener given at construction.
 */
package com.melnofen.transact.android.v2.ui.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.model.network.InstitutionWithEnvironment;
import com.melnofen.transact.android.v2.ui.adapter.items.InstitutionAdapterItem;
import com.melnofen.transact.android.v2.ui.view.Interface.IInstitutionRow;
import com.melnofen.transact.android.v2.ui.view.Interface.IRecyclerTitleRow;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

public class InstitutionAdapter extends RecyclerView.Adapter<InstitutionAdapter.InstitutionViewHolder> implements HeaderItemDecoration.StickyHeaderProvider {

    /**
     * Holds only the inflated row; binding casts itemView to the row type each time, so no child
     * views are cached here.
     */
    public class InstitutionViewHolder extends RecyclerView.ViewHolder {

        public InstitutionViewHolder(View itemView) {
            super(itemView);
        }

    }

    public interface InstitutionClickListener {

        /**
         * When a row is clicked
         */
        void onInstitutionClick(@NonNull InstitutionWithEnvironment institutionWithEnvironment);

    }

    private InstitutionClickListener listener;
    /**
     * Rows actually displayed; every adapter position indexes this list.
     */
    private List<InstitutionAdapterItem> adapterItems = new ArrayList<>();
    /**
     * Copy of the last list passed to setItems, used only to find an item's neighbours and the
     * header that precedes it.
     */
    private List<InstitutionAdapterItem> allItems = new ArrayList<>();

    public InstitutionAdapter(@NonNull InstitutionClickListener clickListener) {
        this.listener = clickListener;
    }

    @Override
    public InstitutionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the ordinal of the item's Type (see getItemViewType), so each type maps
        // to one layout; an unknown type fails here instead of producing a holder that cannot be
        // bound.
        if (viewType == InstitutionAdapterItem.Type.INSTITUTION.ordinal()) {
            return new InstitutionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_institution_inflatable, parent, false));
        } else if (viewType == InstitutionAdapterItem.Type.TITLE.ordinal()) {
            return new InstitutionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recycler_title_inflatable, parent, false));
        } else if (viewType == InstitutionAdapterItem.Type.HEADER.ordinal()) {
            return new InstitutionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sticky_header, parent, false));
        } else {
            throw new IllegalStateException("Don't know how inflate view for type : " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(final InstitutionViewHolder holder, int position) {

        if (getItemViewType(position) == InstitutionAdapterItem.Type.INSTITUTION.ordinal()) {
            final InstitutionWithEnvironment item = adapterItems.get(position).getInstitution();

            // Each branch casts itemView to what its layout root must implement or be; a layout
            // whose root does not match throws ClassCastException here.
            IInstitutionRow itemView = (IInstitutionRow) holder.itemView;
            itemView.setText(item.getInstitution().getName());
            // The divider is hidden when the next entry in allItems is a header, so the last row
            // of a section ends without a line.
            itemView.showDivider(!isLastItemInSection(position));
            // The listener is set again on every bind because holders are recycled; the captured
            // item is the one for this position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onInstitutionClick(item);
                }
            });
            // Screen readers hear the institution name followed by the accessibility_button
            // string.
            holder.itemView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setContentDescription(item.getInstitution().getName() + " " + holder.itemView.getResources().getString(R.string.accessibility_button));
                }
            });
        } else if (getItemViewType(position) == InstitutionAdapterItem.Type.TITLE.ordinal()) {
            IRecyclerTitleRow itemView = (IRecyclerTitleRow) holder.itemView;
            String rowText = adapterItems.get(position).getLargeText();

            itemView.setSmallText(adapterItems.get(position).getSmallText());
            itemView.setLargeText(rowText);
        } else if (getItemViewType(position) == InstitutionAdapterItem.Type.HEADER.ordinal()) {
            MaterialTextView headerTextView = (MaterialTextView) holder.itemView;
            headerTextView.setText(adapterItems.get(position).getHeaderText());
            headerTextView.setTextColor(ContextCompat.getColor(headerTextView.getContext(), R.color.text_gray_2));
            // Marks the row as a heading so accessibility services can jump between sections; the
            // description puts the section-header string straight after the header text.
            headerTextView.setAccessibilityHeading(true);
            headerTextView.setContentDescription(
                adapterItems.get(position).getHeaderText() +
                headerTextView.getContext().getString(R.string.accessibility_list_item_section_header)
            );
        } else {
            throw new IllegalStateException("Don't know how to bind view holder for type : " + getItemViewType(position));
        }
    }

    /**
     * Replaces both lists and redraws everything with no diff, so no item animations run. Only
     * items of the three renderable types reach adapterItems, so onCreateViewHolder and
     * onBindViewHolder never receive another type.
     */
    public void setItems(@NonNull List<InstitutionAdapterItem> newItems) {
        allItems.clear();
        allItems.addAll(newItems);

        adapterItems.clear();
        for (InstitutionAdapterItem item : allItems) {
            if (    item.getType() == InstitutionAdapterItem.Type.INSTITUTION ||
                    item.getType() == InstitutionAdapterItem.Type.TITLE ||
                    item.getType() == InstitutionAdapterItem.Type.HEADER) {
                adapterItems.add(item);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return adapterItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return adapterItems.get(position).getType().ordinal();
    }

    @Override
    public boolean isTopItemInSection(int position) {
        // Negative positions such as RecyclerView.NO_POSITION mean no item; otherwise the answer
        // is true only when the entry directly before this one in allItems is a header.
        if (position < 0) {
            return false;
        }
        InstitutionAdapterItem item = adapterItems.get(position);
        // indexOf uses equals and returns the first match, so two equal items both resolve to the
        // first one's neighbours.
        int indexOfItem = allItems.indexOf(item);
        if (indexOfItem > 0 && allItems.get(indexOfItem - 1).getType() == InstitutionAdapterItem.Type.HEADER) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isLastItemInSection(int position) {
        // True only when the following entry in allItems is a header; the final entry has no
        // successor, returns false, and so keeps its divider.
        InstitutionAdapterItem item = adapterItems.get(position);
        int indexOfItem = allItems.indexOf(item);
        int nextIndex = indexOfItem + 1;
        if (nextIndex < allItems.size() && allItems.get(nextIndex).getType() == InstitutionAdapterItem.Type.HEADER) {
            return true;
        }
        return false;
    }

    @Override
    @NonNull
    public View inflateHeaderForPosition(@NonNull RecyclerView parent, int position) {
        // A fresh view is inflated from the same layout as the in-list header rows; getDimension
        // returns pixels, which is why the size is applied with COMPLEX_UNIT_PX.
        TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sticky_header, parent, false);
        textView.setText(headerTitleForAdapterPosition(position));
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_gray_2));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getContext().getResources().getDimension(R.dimen.text_size_small));
        return textView;
    }

    @Override
    public boolean doesItemHaveHeader(int adapterPosition) {
        // Only institution rows get a sticky header drawn above them; title and header rows do
        // not, and negative positions return false.
        if (adapterPosition < 0) {
            return false;
        }
        return adapterItems.get(adapterPosition).getType() == InstitutionAdapterItem.Type.INSTITUTION;
    }

    /**
     * Walks back through allItems from the item's index to the nearest header. With allItems
     * [HEADER A, INST x, HEADER B, INST y, INST z], z maps to index 4, the walk stops at index 2
     * and returns B's text. A position past the end, an item not found, or an item with no header
     * before it gives an empty string.
     */
    private String headerTitleForAdapterPosition(int position) {

        // Find position from all items
        int indexOfItems = -1;
        if (position < adapterItems.size()) {
            indexOfItems = allItems.indexOf(adapterItems.get(position));
        } else {
            return "";
        }

        if (indexOfItems != -1) {
            for (int i = indexOfItems - 1; i >= 0; i--) {
                if (allItems.get(i).getType() == InstitutionAdapterItem.Type.HEADER) {
                    return allItems.get(i).getHeaderText();
                }
            }
        }

        return "";
    }

}
