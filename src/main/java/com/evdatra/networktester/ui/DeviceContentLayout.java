/*
 * Fills this layout with label/value rows that describe the device's network. The rows are the
 * current system time, then each local interface with its filtered IPv4 and IPv6 addresses, then
 * the gatewayAddress value, then info.name. setContent clears the layout and rebuilds the rows in
 * that order on each call. Every row goes through addInfoRow, which inflates one label_text_item
 * layout per row. setContent also launches a coroutine with the info and this layout on the owning
 * lifecycle scope.
 */
package com.evdatra.networktester.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.jupitermedia.TvBoxIndependent.R;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import unnamed.CoroutineUtils;
import unnamed.ViewUtils;
import kotlin.collections.CollectionsKt;
import unnamed.FailureLog;
import unnamed.ResultUtils;
import unnamed.CoroutineBlock;
import unnamed.StringUtils;
import unnamed.AddressFilter;
import unnamed.InterfaceInfo;
import unnamed.NetworkInfo;
import androidx.lifecycle.LifecycleOwnerKt;

public final class DeviceContentLayout extends LinearLayout {
    public DeviceContentLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Null content adds no row at all.
     */
    public final void addInfoRow(String label, String content) {
        if (content == null) {
            return;
        }

        Context context = this.getContext();
        // getClass() acts as a null check: a null context throws NullPointerException here.
        context.getClass();
        // The row is inflated without a parent and is added to this layout only after both text
        // views are found.
        View view = LayoutInflater.from(context).inflate(R.layout.label_text_item, null, false);
        // missingId records which lookup failed, content_tvw first and then label_tvw, so the
        // failure message names that ID.
        int missingId = R.id.content_tvw;
        TextView contentView = (TextView) ResultUtils.findChild(view, R.id.content_tvw);
        if (contentView != null) {
            missingId = R.id.label_tvw;
            TextView labelView = (TextView) ResultUtils.findChild(view, R.id.label_tvw);
            if (labelView != null) {
                // The layout's root view must be a LinearLayoutCompat, or this cast throws.
                this.addView((LinearLayoutCompat) view);
                labelView.setText(label);
                contentView.setText(content);
                return;
            }
        }
        FailureLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void setContent(NetworkInfo info) {
        info.getClass();
        // Removing the old rows first means repeated calls replace the list instead of appending
        // to it.
        this.removeAllViews();

        long now = System.currentTimeMillis();
        // Uses the default locale and time zone; Z appends the numeric offset, such as +0800.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
        String formatted = formatter.format(new Date(now));
        this.addInfoRow("\u7cfb\u7edf\u65f6\u95f4", formatted);

        ArrayList interfaces = info.localInterfaces;
        Iterator iterator = interfaces.iterator();
        while (iterator.hasNext()) {
            InterfaceInfo nif = (InterfaceInfo) iterator.next();
            this.addInfoRow("\u7f51\u7edc\u8bbe\u5907", nif.name);
            // Only the addresses that AddressFilter accepts for this interface are shown, and any
            // address that is neither IPv4 nor IPv6 is skipped below.
            List addresses = (List) CollectionsKt.filter(CollectionsKt.toList(nif.addresses), (kotlin.jvm.functions.Function1) new AddressFilter(nif));
            Iterator addrIterator = addresses.iterator();
            while (addrIterator.hasNext()) {
                InetAddress address = (InetAddress) addrIterator.next();
                if (address instanceof Inet4Address) {
                    this.addInfoRow("IPV4", address.getHostAddress());
                } else if (address instanceof Inet6Address) {
                    String ip = address.getHostAddress();
                    // drop the scope id after '%'
                    String firstPart = ip == null ? null : (String) StringUtils.split(ip, new String[]{"%"}).get(0);
                    // For example, fe80::1%wlan0 yields fe80::1; an address without '%' is kept
                    // whole, and a null host address becomes an empty value.
                    this.addInfoRow("IPV6", firstPart == null ? "" : firstPart);
                }
            }
        }

        String publicIp = info.gatewayAddress;
        if (publicIp != null && !StringUtils.isBlank(publicIp)) {
            this.addInfoRow("\u516c\u7f51IP", publicIp);
        }

        // Launched on the lifecycle scope of the owner found for this view, so it is cancelled
        // when that lifecycle is destroyed.
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(ViewUtils.findOwner(this)), null, null, new CoroutineBlock(info, this, null, 7, false), 3);

        String dispatch = info.name;
        // A null or blank info.name ends setContent without adding its row.
        if (dispatch == null || StringUtils.isBlank(dispatch)) {
            return;
        }
        this.addInfoRow("\u8c03\u5ea6IP", dispatch);
    }
}
