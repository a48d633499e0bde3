/*
 * Binds a list of JoinGroupModel entries to a RecyclerView, one row per entry, showing the group's
 * name. Each row inflates fragment_group_item, and its holder caches the text view once.
 * onBindViewHolder only sets the text and adds no click handling. The item count is the list's
 * size, so the list passed in must not be null.
 */
package com.galmevia.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmevia.R;
import com.galmevia.model.JoinGroupModel;

import java.util.ArrayList;

public class JoinAdapter extends RecyclerView.Adapter<JoinAdapter.MyViewHolder> {
    private FragmentActivity fragmentActivity;
    private ArrayList<JoinGroupModel> groupArrayList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtAboutIndiaName;

        public MyViewHolder(View view) {
            super(view);
            // Looked up once per holder, so rebinding a recycled row skips the view search.
            txtAboutIndiaName = view.findViewById(R.id.txtAboutIndiaName);
        }
    }

    public JoinAdapter(FragmentActivity fragmentActivity, ArrayList<JoinGroupModel> groupArrayList) {
        this.fragmentActivity = fragmentActivity;
        this.groupArrayList = groupArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_group_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        JoinGroupModel joinGroupModel = groupArrayList.get(position);
        holder.txtAboutIndiaName.setText(joinGroupModel.groupName);
    }

    @Override
    public int getItemCount() {
        return groupArrayList.size();
    }
}
