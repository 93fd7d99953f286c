/*
 * Fills rows for nearby SFNearbyBean orders with the departure time, start and end addresses,
 * score, star rating and an invite button that reflects isInvite. When both passenger endpoints
 * are known, each bind starts a DriveRouteQueryUtils query for that row. The result arrives later
 * through a callback and is shown only if the row's view still carries the same order id. setloc
 * supplies the endpoints once and rebinds every row, which runs the queries.
 */
package com.jalvibex.passenger.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braritix.msrlib.utils.DateFormatUtils;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.SFNearbyBean;
import com.jalvibex.passenger.utils.DriveRouteQueryUtils;
import com.jalvibex.passenger.utils.MyLog;

import java.util.List;

public class WaitingOrderActivityAdapater extends BaseQuickAdapter<SFNearbyBean, BaseViewHolder> {
    /**
     * The passenger's start and end, passed to every route query; while either is empty, no query
     * runs and the description stays hidden.
     */
    String CKStart;
    String CKEnd;
    public WaitingOrderActivityAdapater(int layoutResId, List<SFNearbyBean> data, String CKStart, String CKEnd) {
        super(layoutResId, data);
        this.CKStart=CKStart;
        this.CKEnd=CKEnd;
    }

    @Override
    protected void convert(BaseViewHolder helper, SFNearbyBean item) {
        // getDepart() is multiplied by 1000L, so the product is computed as a long and does not
        // overflow int before it reaches long2Str.
        helper.setText(R.id.atv_start_time, DateFormatUtils.long2Str(item.getDepart()*1000L,"yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_address_start,item.getSource().getCity()+" · "+item.getSource().getAddr())
                .setText(R.id.tv_address_end,item.getTarget().getCity()+" · "+item.getTarget().getAddr())
                .setText(R.id.tv_driver_name,"信用分: "+item.getScore())
                ;
        final TextView order_des=(TextView) helper.findView(R.id.tv_order_des);
        // Tags the view with this item's id so the route callback can tell whether the recycled
        // view now shows another order.
        order_des.setTag(R.id.tv_order_des, item.getId());
        RatingBar ratingBar = (RatingBar) helper.findView(R.id.rb_fen);
        ratingBar.setRating(item.getStar());
        Button bt_invite_order = (Button) helper.findView(R.id.bt_invite);
        // Both branches set clickability, text and background, because a recycled button would
        // otherwise keep the previous item's invite state.
        if(item.isInvite()){
            bt_invite_order.setClickable(false);
            bt_invite_order.setText("已发邀请");
            bt_invite_order.setBackground(getContext().getResources().getDrawable(R.drawable.button_selector_gay));
        }else {
            bt_invite_order.setClickable(true);
            bt_invite_order.setText("邀请接单");
            bt_invite_order.setBackground(getContext().getResources().getDrawable(R.drawable.button_selector));
        }
        if (!TextUtils.isEmpty(CKStart) && !TextUtils.isEmpty(CKEnd)) {
            try {
                // A new query is started on every bind, so notifyDataSetChanged or scrolling back
                // to a row queries its route again.
                DriveRouteQueryUtils driveRouteQueryUtils = new DriveRouteQueryUtils();
                driveRouteQueryUtils.queryDriving(item.getId(), getContext(),  item.getSource().getLoc(),
                        item.getTarget().getLoc(), CKStart, CKEnd, new DriveRouteQueryUtils.OnRouteListener() {
                            @Override
                            public void getRate(int rate, String id) {
                                // A mismatched id means the view was rebound to another order
                                // before the result arrived, so the result is dropped rather than
                                // written onto the wrong row.
                                if(!id.equals(order_des.getTag(R.id.tv_order_des))){
                                    MyLog.e("不同的id",id+"==="+item.getId() );
                                    return;
                                }
                                // A rate of 0 hides the description. Otherwise the text is chosen
                                // by the 50 threshold: 72 shows "72% 顺路" in blue, and 30 shows the
                                // fixed below-50 text in grey.
                                if(rate==0){
                                    order_des.setVisibility(View.GONE);
                                }else {
                                    order_des.setVisibility(View.VISIBLE);
                                }
                                if(rate>=50){
                                    order_des.setText(rate+"% 顺路");
                                    order_des.setTextColor(Color.parseColor("#3778FF"));
                                }else {
                                    order_des.setText("低于50% 顺路");
                                    order_des.setTextColor(order_des.getContext().getResources().getColor(R.color.bg_text_66));
                                }
                                // Stores the rate on the item as a string, even when the
                                // description is hidden.
                                item.setRate(rate+"");
                            }
                        });
            }catch (Exception e){
                e.printStackTrace();
                // Any exception while starting the query hides the description for this row.
                order_des.setVisibility(View.GONE);
            }

        }else {
            order_des.setVisibility(View.GONE);
        }
    }

    /**
     * 设置乘客行程的起终点（仅在尚未设置时生效）
     */
    public  void setloc(String start,String end){
        // Acts only when both endpoints are still empty; if only CKStart was set earlier, the call
        // is ignored. A successful call rebinds every row so that each one starts its route query.
        if(TextUtils.isEmpty(CKStart)&&TextUtils.isEmpty(CKEnd)){
            CKStart=start;
            CKEnd=end;
            notifyDataSetChanged();
        }
    }
}
