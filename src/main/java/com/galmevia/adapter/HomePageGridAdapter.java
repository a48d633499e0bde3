/*
 * Adapts a list of home-page groups to a grid. Each cell shows a group's name and, when tapped,
 * opens SubMainActivity with that group's link as the "link" extra. The view-type methods give
 * every position its own type. As a result, getView sets text and the click handler only when a
 * cell is first inflated and hands back recycled views unchanged.
 */
package com.galmevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmevia.R;
import com.galmevia.SubMainActivity;
import com.galmevia.model.HomePageModel;

import java.util.ArrayList;

public class HomePageGridAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<HomePageModel.Data.Groups> homePageModelArrayList ;



    public HomePageGridAdapter(Context c,ArrayList<HomePageModel.Data.Groups> homePageModelArrayList) {
        mContext = c;
        this.homePageModelArrayList = homePageModelArrayList;

    }

    @Override
    public int getCount() {
        // Throws if the list given to the constructor was null.
        return homePageModelArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return placeholders; getView reads the list directly by position
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    // One view type per position, so a recycled view always belongs to the same item;
    // at least one, as the framework requires, for an empty list
    @Override
    public int getViewTypeCount() {
        return Math.max(getCount(), 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridViews;
        TextView txtDetail;
        RelativeLayout relativeMain;

        if (convertView == null) {

            // Inflated with no parent, so the layout root's own layout parameters are not applied.
            gridViews = inflater.inflate(R.layout.item_grid_home, null);
            txtDetail = gridViews.findViewById(R.id.grid_text);
            relativeMain = gridViews.findViewById(R.id.relativeMain);
            txtDetail.setText(homePageModelArrayList.get(position).name);

            relativeMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The final position is captured, so each cell opens the link of the item it
                    // was built for.
                    mContext.startActivity(new Intent(mContext,SubMainActivity.class).putExtra("link",homePageModelArrayList.get(position).link));
                }
            });

        } else {
            // Returned without rebinding, so changes made to the list after a cell is first built
            // do not show in that cell.
            gridViews = convertView;

        }
        return  gridViews;
    }

}
