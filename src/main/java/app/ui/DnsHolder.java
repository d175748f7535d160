/*
 * Holds the tick, name and clickable row of a DNS entry. MultiTypeAdapter2 shows the tick only on
 * the selected entry and hides it with GONE on the rest.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.homeplayer.pro.R;

public final class DnsHolder extends recycler.BaseViewHolder {
    public final ImageView tickImage;
    public final TextView dnsText;
    public final LinearLayout dnsLayout;

    public DnsHolder(View itemView) {
        super(itemView);
        this.tickImage = itemView.findViewById(R.id.iv_tick);
        this.dnsText = itemView.findViewById(R.id.tv_dns);
        this.dnsLayout = itemView.findViewById(R.id.ll_dns_list);
    }
}
