/*
 * Binds a list of PayAdvertiser to rows showing each app's icon and name. Each time getView binds
 * a row, it records that app's package in the list returned by AppCatalog.getShownPackanges. That
 * list therefore collects every package whose row has been drawn, once each.
 */
package com.dornelio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornelio.R;
import com.dornelio.activity.AppCatalog;
import com.dornelio.model.PayAdvertiser;

import java.util.List;

/**
 * Rows of advertised apps; each package shown is noted for AppCatalog to report.
 */
public class DorneLioAdapter extends BaseAdapter {
    private Context _context;
    private List<PayAdvertiser> _payAdvertisers;

    public DorneLioAdapter(Context context, List<PayAdvertiser> payAdvertisers) {
        _context = context;
        // The caller's list is kept by reference, so getCount and getView see later changes to it.
        _payAdvertisers = payAdvertisers;
    }

    @Override
    public int getCount() {
        return _payAdvertisers.size();
    }

    @Override
    public Object getItem(int position) {
        return _payAdvertisers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the ListView offers one and inflates more_listitem only
        // otherwise; attachToRoot is false because the ListView attaches the row itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(_context).inflate(R.layout.more_listitem, parent, false);
        PayAdvertiser payAdvertiser = _payAdvertisers.get(position);
        ((ImageView) row.findViewById(R.id.dorneLioListitemAppIcon)).setImageBitmap(payAdvertiser.getAppIcon());
        ((TextView) row.findViewById(R.id.dorneLioListitemAppName)).setText(payAdvertiser.getAppName());
        List<String> shownPackages = AppCatalog.getShownPackanges();
        // getView runs again whenever a row scrolls back into view, so the contains check keeps
        // each package in the list only once.
        if (!shownPackages.contains(payAdvertiser.getPackageName())) {
            shownPackages.add(payAdvertiser.getPackageName());
        }
        return row;
    }
}
