/*
 * Binds HomePageModel groups to rows that show a group name with three actions. Join opens the
 * group's invite address, built by appending the item's link to a fixed base URL, in whatever app
 * handles ACTION_VIEW. Share sends promotional text containing that address and a store link for
 * this app's package through a chooser, and copy puts the same text on the clipboard. All three
 * listeners are set again on every bind, so a recycled row acts on the item it currently shows.
 */
package com.galmevia.adapter;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galmevia.R;
import com.galmevia.model.HomePageModel;

import java.util.ArrayList;

public class SubMainAdapter extends RecyclerView.Adapter<SubMainAdapter.MyViewHolder> {
    private FragmentActivity fragmentActivity;
    /**
     * The list is kept by reference as passed in, so later edits to it appear only after the
     * RecyclerView is told to rebind.
     */
    ArrayList<HomePageModel.Data.Groups> homePageModelArrayList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textGroupList;
        Button btnJoin;
        LinearLayout linearShare,linearCopy;

        public MyViewHolder(View view) {
            super(view);
            textGroupList = view.findViewById(R.id.textGroupList);
            btnJoin = view.findViewById(R.id.btnJoin);
            linearShare = view.findViewById(R.id.linearShare);
            // All four views are looked up once per holder; an id missing from
            // fragment_sub_group_item leaves its field null, and binding then throws.
            linearCopy = view.findViewById(R.id.linearCopy);
        }
    }

    public SubMainAdapter(FragmentActivity fragmentActivity, ArrayList<HomePageModel.Data.Groups> homePageModelArrayList) {
        this.fragmentActivity = fragmentActivity;
        this.homePageModelArrayList = homePageModelArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_sub_group_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the anonymous listeners below can capture the item bound at this
        // position.
        final HomePageModel.Data.Groups groupArray = homePageModelArrayList.get(position);
         holder.textGroupList.setText(groupArray.name);
        holder.btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The stored link is appended as-is, so it must hold only the part after the
                    // base URL; a null link would produce the text "null".
                    Uri webpage = Uri.parse("https://chat.whatsapp.com/" + groupArray.link);
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    fragmentActivity.startActivity(myIntent);

                } catch (ActivityNotFoundException e) {
                    // Reached when no installed app can handle the view intent; the user gets a
                    // toast instead of a crash.
                    Toast.makeText(fragmentActivity, "No application can handle this request. Please install a web browser or check your URL.", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });

        holder.linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String strGroupLink = "https://chat.whatsapp.com/" + groupArray.link;
                    // getPackageName() makes the store link point to whichever package runs this
                    // code; the copy handler builds the same text separately, so both must change
                    // together to stay identical.
                    String strMsg = "Hot Girls Group for WhatsApp\n\nGroup Link : "+ strGroupLink+"\n\nFor More Groups to connect with HOT GIRLS Download this app\n\nhttps://play.google.com/store/apps/details?id="+fragmentActivity.getPackageName();
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, strMsg);
                    // A chooser asks the user to pick the target app each time; any exception here
                    // is printed and otherwise ignored.
                    fragmentActivity.startActivity(Intent.createChooser(shareIntent, "Share..."));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        holder.linearCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strGroupLink = "https://chat.whatsapp.com/" + groupArray.link;
                String strMsg = "Hot Girls Group for WhatsApp\n\nGroup Link : "+ strGroupLink+"\n\nFor More Groups to connect with HOT GIRLS Download this app\n\nhttps://play.google.com/store/apps/details?id="+fragmentActivity.getPackageName();

                ClipboardManager clipboard = (ClipboardManager) fragmentActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", strMsg);
                // Replaces whatever the clipboard held with the full share text, not just the
                // group address.
                clipboard.setPrimaryClip(clip);

                Toast.makeText(fragmentActivity, "Text copied to clipboard..!!", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Matches the list's current size, so adding or removing entries needs a matching notify
        // call.
        return homePageModelArrayList.size();
    }
}
