/*
 * Shows a pickable list of identity services grouped under sticky portal headers. setItems takes
 * one ordered list mixing portal and identity-service items, keeps it whole in allItems and copies
 * only the services into adapterItems, which is what the RecyclerView displays. Section
 * boundaries, dividers, header titles and click targets are all found by locating a service in
 * allItems with indexOf, then looking at its neighbours or scanning back to the nearest portal.
 * Clicking a row reports the service, that portal and the item's institution through
 * ChoosePortalClickListener.
 */
package com.melnofen.transact.android.v2.ui.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.model.network.InstitutionWithEnvironment;
import com.melnofen.transact.android.v2.model.roomCompatible.IIdentityService;
import com.melnofen.transact.android.v2.model.roomCompatible.IPortal;
import com.melnofen.transact.android.v2.ui.adapter.items.ChoosePortalAdapterItem;
import com.melnofen.transact.android.v2.ui.view.Interface.IIdentityServiceRow;
import com.melnofen.transact.android.v2.util.Optional;

import java.util.ArrayList;
import java.util.List;

public class ChoosePortalAdapter extends RecyclerView.Adapter<ChoosePortalAdapter.ChoosePortalViewHolder>
        implements HeaderItemDecoration.StickyHeaderProvider {

    public interface ChoosePortalClickListener {
        void onIdentityServiceClick(@NonNull IIdentityService identityService, @NonNull IPortal portal, @NonNull InstitutionWithEnvironment institutionWithEnvironment);
    }

    /**
     * Holds only IDENTITY_SERVICE items, in allItems order; adapter positions index this list.
     */
    private List<ChoosePortalAdapterItem> adapterItems = new ArrayList<>();
    // Contains all adapter items, portals and identity services, in their given order.
    // It is used to generate sticky headers and to determine which portal header should a certain identity service belong to.
    private List<ChoosePortalAdapterItem> allItems = new ArrayList<>();
    private ChoosePortalClickListener listener;

    public ChoosePortalAdapter(@NonNull ChoosePortalClickListener clickListener) {
        this.listener = clickListener;
    }

    @Override
    public ChoosePortalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // setItems filters portals out, so identity-service rows are the only type that reaches
        // here and any other view type is an error.
        if (viewType == ChoosePortalAdapterItem.Type.IDENTITY_SERVICE.ordinal()) {
            return new ChoosePortalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_identity_service_inflatable, parent, false));
        }

        throw new IllegalStateException("Don't know how to inflate view for type : " + viewType);
    }

    @Override
    public void onBindViewHolder(ChoosePortalViewHolder holder, int position) {
        if (getItemViewType(position) == ChoosePortalAdapterItem.Type.IDENTITY_SERVICE.ordinal()) {
            final IIdentityService identityService = adapterItems.get(position).getIdentityService();
            final InstitutionWithEnvironment institutionWithEnvironment = adapterItems.get(position).getInstitutionWithEnvironment();

            IIdentityServiceRow row = (IIdentityServiceRow)holder.itemView;
            row.setText(identityService.getReferenceText());
            // The divider is hidden only when the next item in allItems is a portal; the final
            // service in allItems has no next item and keeps its divider.
            row.showDivider(!isLastItemInSection(position));

            // A service with no portal before it in allItems gets no click handler, and the
            // handler is cleared explicitly so a recycled holder does not keep the previous row's
            // one.
            final IPortal portal = getPortalForService(adapterItems.get(position)).or(null /* In case there is no portal for service. */);
            if (portal != null /* In case there is no portal for service. */) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onIdentityServiceClick(identityService, portal, institutionWithEnvironment);
                    }
                });
            } else {
                holder.itemView.setOnClickListener(null);
            }
        } else {
            throw new IllegalStateException("Don't know how to bind view holder for type : " + getItemViewType(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return adapterItems.get(position).getType().ordinal();
    }

    /**
     * Example: [P1, S1, S2, P2, S3] gives adapterItems [S1, S2, S3]; S1 and S3 open sections, S2
     * closes one, and S1 and S2 are headed by P1's name.
     */
    public void setItems(@NonNull List<ChoosePortalAdapterItem> newItems) {
        allItems.clear();
        allItems.addAll(newItems);

        adapterItems.clear();
        for (ChoosePortalAdapterItem adapterItem : allItems) {
            if (adapterItem.getType() == ChoosePortalAdapterItem.Type.IDENTITY_SERVICE) {
                adapterItems.add(adapterItem);
            }
        }

        // Positions, dividers and section boundaries can all change, so the whole list is
        // refreshed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return adapterItems.size();
    }

    @Override
    public boolean isTopItemInSection(int position) {
        ChoosePortalAdapterItem itemAtPosition = adapterItems.get(position);
        // indexOf matches by equals, so duplicate equal items all resolve to the first one's place
        // in allItems.
        int monolithicPosition = allItems.indexOf(itemAtPosition);
        // A service opens a section only if the item just before it in allItems is a portal; a
        // service at index 0 or right after another service does not.
        return ((monolithicPosition > 0) && (allItems.get(monolithicPosition - 1).getType() == ChoosePortalAdapterItem.Type.PORTAL));
    }

    @Override
    public boolean isLastItemInSection(int position) {
        ChoosePortalAdapterItem itemAtPosition = adapterItems.get(position);

        int monolithicPosition = allItems.indexOf(itemAtPosition);
        int postTopItemMonolithicPosition = monolithicPosition + 1;

        return (postTopItemMonolithicPosition < allItems.size()) && (allItems.get(postTopItemMonolithicPosition).getType() == ChoosePortalAdapterItem.Type.PORTAL);
    }

    @NonNull
    @Override
    public View inflateHeaderForPosition(@NonNull RecyclerView parent, int position) {
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sticky_header, parent, false);
        view.setText(headerTitleForAdapterPosition(position));
        view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.text_gray_2));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getContext().getResources().getDimension(R.dimen.text_size_small));

        return view;
    }

    @Override
    public boolean doesItemHaveHeader(int adapterPosition) {
        // Negative positions, such as RecyclerView.NO_POSITION for a child being removed, get no
        // header.
        if (adapterPosition < 0){
            return false;
        }

        return adapterItems.get(adapterPosition).getType() == ChoosePortalAdapterItem.Type.IDENTITY_SERVICE;
    }

    public class ChoosePortalViewHolder extends RecyclerView.ViewHolder {
        public ChoosePortalViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Walks allItems back from the service to the nearest portal and returns its name, or an empty
     * string when the service is not in allItems or has no portal before it.
     */
    private String headerTitleForAdapterPosition(int position) {
        if (position > adapterItems.size()) {
            return "";
        }

        ChoosePortalAdapterItem adapterItem = adapterItems.get(position);
        int adapterItemMonolithicPosition = allItems.indexOf(adapterItem);
        if(adapterItemMonolithicPosition == -1){
            return "";
        }

        for (int i = adapterItemMonolithicPosition - 1; i >= 0; i--) {
            ChoosePortalAdapterItem itemAtPosition = allItems.get(i);
            if (itemAtPosition.getType() == ChoosePortalAdapterItem.Type.PORTAL) {
                return allItems.get(i).getPortal().getName();
            }
        }

        return "";
    }

    /**
     * The backward scan starts at the service itself, which is not a portal, so the result is the
     * closest preceding portal; an index of -1 from indexOf skips the loop and yields absent.
     */
    private Optional<IPortal> getPortalForService(@NonNull ChoosePortalAdapterItem identityServiceItem) {
        int adapterItemMonolithicPosition = allItems.indexOf(identityServiceItem);

        for (int i = adapterItemMonolithicPosition; i > -1; i--) {
            ChoosePortalAdapterItem itemAtPosition = allItems.get(i);
            if (itemAtPosition.getType() == ChoosePortalAdapterItem.Type.PORTAL) {
                return Optional.of(allItems.get(i).getPortal());
            }
        }

        return Optional.absent();
    }
}
