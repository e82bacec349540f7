/*
 * Feeds a list-style view with one row per ChargePop, showing its title and loading its icon with
 * Glide. getView reuses recycled rows through a ViewHolder stored in the view tag, so findViewById
 * runs only when a row is first inflated. The adapter reads the list passed to its constructor
 * directly rather than copying it.
 */
package ui.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.bean.MemberBenefitsBean;

import java.util.ArrayList;
import java.util.List;

public class MemberBenefitsAdapter extends BaseAdapter {

    public Context context;
    public List<MemberBenefitsBean.ChargePop> items=new ArrayList<>();
    public LayoutInflater inflater;

    public MemberBenefitsAdapter(Context context, List<MemberBenefitsBean.ChargePop> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow positions, not items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The parent is passed with attachToRoot false so its layout params apply while the
            // list view attaches the row itself.
            convertView = inflater.inflate(R.layout.item_member_benefit, parent, false);
            holder.icon = convertView.findViewById(R.id.iv_benefit_icon);
            holder.title = convertView.findViewById(R.id.tv_benefit_title);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder from when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.title.setText(((MemberBenefitsBean.ChargePop) items.get(position)).title);
        // Each bind starts a new Glide load into the reused ImageView for the current position's
        // icon.
        Glide.with(context).load(((MemberBenefitsBean.ChargePop) items.get(position)).icon).into(holder.icon);

        return convertView;
    }

    /**
     * Caches the row's child views so rebinding skips the view lookups.
     */
    public class ViewHolder {
        public ImageView icon;
        public TextView title;
    }
}
