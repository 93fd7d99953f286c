/*
 * Binds each reservation coupon to a list row. The discount is shown either as a rate scaled by
 * ten with 折, or as a fixed amount with 元, and a threshold line is built from the minimum spend
 * and the maximum discount. The product code picks the row background and the product label, and
 * the used flag switches colours, the checkbox and the use button. Everything comes from the item
 * and its template bean, and the adapter keeps no state between rows.
 */
package com.jalvibex.passenger.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braritix.msrlib.utils.NumberFormatUtils;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.ReservationSouponBean;

import java.math.BigDecimal;
import java.util.List;

public class ReservationCouponAdapter extends BaseQuickAdapter<ReservationSouponBean, BaseViewHolder> {

    public ReservationCouponAdapter(int layoutResId, List<ReservationSouponBean> data) {
        super(layoutResId, data);
    }

    /**
     * The base adapter calls this for every row it shows, using recycled holders. Each view
     * property changed here is set in both branches of every if, so no value left by a previous
     * row survives.
     */
    @Override
    protected void convert(BaseViewHolder helper, ReservationSouponBean item) {
        // The template, its type and its prod must be non-null, because equals and
        // equalsIgnoreCase are called on them directly.
        final ReservationSouponBean.TmplBean bean = item.getTmpl();
        String couponType = bean.getType();
        TextView tvCouponNum = helper.findView(R.id.tv_coupon_num);
        boolean isRate = false;
        // Only the exact, case-sensitive string "Rate" selects the rate display; any other type
        // uses the fixed amount in amt.
        if (couponType.equals("Rate")) {
            isRate = true;
        }
        String prod = bean.getProd();
        //是否选中
        CheckBox cb = helper.findView(R.id.cb);
        cb.setChecked(item.isChecked());
        //优惠券名称
        TextView tvName = helper.findView(R.id.tv_name);
        //优惠券描述
        TextView tvCouponDes = helper.findView(R.id.tv_coupon_des);
        //有效期
        TextView tvTimeDes = helper.findView(R.id.tv_time_des);
        //最低消费
        TextView tvMinMoney = helper.findView(R.id.tv_min_money);
        // min is parsed with Double.parseDouble in every branch without an emptiness check, so it
        // must be a numeric string. max may be empty, which counts the same as zero.
        String min = bean.getMin();//最低消费
        String max = bean.getMax();//最高优惠

        if (isRate) {
            //7折
            double aDouble = Double.parseDouble(bean.getRate());
            double rates = NumberFormatUtils.rounds(aDouble);
            String tvLeftTop1 = BigDecimal.valueOf(rates).movePointRight(1).doubleValue() + "折";
            SpannableString couponSS = new SpannableString(tvLeftTop1);
            //改变最后一个字的字体大小
            int in = tvLeftTop1.length();
            // The span covers only the last character (折 or 元) and sizes it at 13 dp, because the
            // true argument means density-independent units.
            couponSS.setSpan(new AbsoluteSizeSpan(13, true), in - 1, in, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvCouponNum.setText(couponSS);
            // There are four cases. With max empty or ≤ 0 and min ≤ 0 the row shows no threshold.
            // With min "20" and max "0" it shows "最低消费：20元". With min "0" and max "15" it shows
            // "最高优惠：15元". With both positive it shows both parts joined by a comma.
            if (TextUtils.isEmpty(max) || Double.parseDouble(max) <= 0) {
                if (Double.parseDouble(min) <= 0) {
                    tvMinMoney.setText("无使用门槛");
                } else {
                    tvMinMoney.setText("最低消费：" + min + "元");
                }
            } else {
                if (Double.parseDouble(min) <= 0) {
                    tvMinMoney.setText("最高优惠：" + max + "元");
                } else {
                    tvMinMoney.setText("最低消费：" + min + "元,最高优惠：" + max + "元");
                }
            }
        } else {
            // The amount string is shown as it arrives, with 元 added, so "10" becomes "10元".
            String tvLeftTop = bean.getAmt() + "元";
            SpannableString couponSS = new SpannableString(tvLeftTop);
            //改变最后一个字的字体大小
            int in = tvLeftTop.length();
            couponSS.setSpan(new AbsoluteSizeSpan(13, true), in - 1, in, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvCouponNum.setText(couponSS);
            // This is the same four-way threshold choice as in the rate branch. A change to one
            // branch has to be copied to the other.
            if (TextUtils.isEmpty(max) || Double.parseDouble(max) <= 0) {
                if (Double.parseDouble(min) <= 0) {
                    tvMinMoney.setText("无使用门槛");
                } else {
                    tvMinMoney.setText("最低消费：" + min + "元");
                }
            } else {
                if (Double.parseDouble(min) <= 0) {
                    tvMinMoney.setText("最高优惠：" + max + "元");
                } else {
                    tvMinMoney.setText("最低消费：" + min + "元,最高优惠：" + max + "元");
                }
            }
        }

        // A null or empty expiry shows "永久有效". Otherwise the start and expiry strings are joined
        // with " - " exactly as received, with no date formatting.
        boolean expire = TextUtils.isEmpty(item.getExpire());
        // "Sfc" in any letter case picks one background and the 顺风车 label. Every other product,
        // including an unknown one, gets the other background and 专线.
        if (prod.equalsIgnoreCase("Sfc")) {
            helper.itemView.setBackground(getContext().getResources().getDrawable(R.mipmap.full_discount_shunfenggche));
            helper.setText(R.id.tv_name, bean.getName())
                    .setText(R.id.tv_coupon_des, "顺风车")
                    .setText(R.id.tv_time_des, !expire ? item.getIndate() + " - " + item.getExpire() : "永久有效");
        } else {
            helper.itemView.setBackground(getContext().getResources().getDrawable(R.mipmap.full_discount_zhuanxian));
            helper.setText(R.id.tv_name, bean.getName())
                    .setText(R.id.tv_coupon_des, "专线")
                    .setText(R.id.tv_time_des, !expire ? item.getIndate() + " - " + item.getExpire() : "永久有效");
        }
        // When true, the checkbox is shown and tv_use is hidden, with white amount and description
        // and the 33 text colour for name and time. When false, all four texts turn grey (99), the
        // checkbox hides and tv_use shows.
        if (item.isUsered()) {//已使用
            tvCouponNum.setTextColor(getContext().getResources().getColor(R.color.color_white));
            tvCouponDes.setTextColor(getContext().getResources().getColor(R.color.color_white));
            tvName.setTextColor(getContext().getResources().getColor(R.color.bg_text_33));
            tvTimeDes.setTextColor(getContext().getResources().getColor(R.color.bg_text_33));
            cb.setVisibility(View.VISIBLE);
            helper.findView(R.id.tv_use).setVisibility(View.GONE);
        } else {
            tvCouponNum.setTextColor(getContext().getResources().getColor(R.color.bg_text_99));
            tvCouponDes.setTextColor(getContext().getResources().getColor(R.color.bg_text_99));
            tvName.setTextColor(getContext().getResources().getColor(R.color.bg_text_99));
            tvTimeDes.setTextColor(getContext().getResources().getColor(R.color.bg_text_99));
            cb.setVisibility(View.GONE);
            helper.findView(R.id.tv_use).setVisibility(View.VISIBLE);
        }

    }
}
