/*
 * Renders one coupon per list row. convert reads the coupon's template to build the large value
 * text, either a discount ratio or a fixed amount, and a usage-condition line from its min and
 * max. It then picks the row background and the stamp from the state and from whether the product
 * is Sfc. Finally it fills in the name, scope, type and validity text.
 */
package com.jalvibex.passenger.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.CouponBean;

import java.math.BigDecimal;
import java.util.List;

public class CouPonListAdapter extends BaseQuickAdapter<CouponBean.DatasBean, BaseViewHolder> {
    public CouPonListAdapter(int layoutResId, List<CouponBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.DatasBean item) {
        ImageView tvUse = helper.findView(R.id.tv_use);
        // tmpl is dereferenced on the next line, so every coupon must carry a template.
        CouponBean.DatasBean.TmplBean tmpl = item.getTmpl();
        String prod = tmpl.getProd();
        // Only the exact type "Rate" is treated as a discount; any other type shows a fixed
        // amount.
        boolean isRate = tmpl.getType().equals("Rate");
        String state = item.getState();
        TextView tvCouponNum = helper.findView(R.id.tv_coupon_num);
        TextView tvMinMoney = helper.findView(R.id.tv_min_money);
        String min = tmpl.getMin();
        String max = tmpl.getMax();
        if (isRate) {
            String rate= tmpl.getRate();
            // Moving the decimal point one place right turns the stored ratio into the shown
            // figure: rate "0.85" gives 8.5 and the text "8.5折". rate must parse as a number.
            double value = BigDecimal.valueOf(Double.parseDouble(rate)).movePointRight(1).doubleValue();
            String string = value + "折";
            SpannableString discount1 = new SpannableString(string);
            // Only the last character, the unit, gets the 15dp size; the number keeps the size set
            // in the layout.
            discount1.setSpan(new AbsoluteSizeSpan(15, true), string.length()-1, string.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvCouponNum.setText(discount1);
            //  优惠券使用条件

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
                    tvMinMoney.setText("最低消费：" + min + "元" + ",最高优惠：" + max
                            + "元");
                }
            }

        } else {
            // Amount coupons show amt with the unit appended, so amt "10" becomes "10元", with the
            // same 15dp size on the unit.
            String amt = tmpl.getAmt() + "元";
            SpannableString discount = new SpannableString(amt);
            discount.setSpan(new AbsoluteSizeSpan(15, true), amt.length()-1, amt.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvCouponNum.setText(discount);
            //  优惠券使用条件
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
                    tvMinMoney.setText("最低消费：" + min + "元" + ",最高优惠：" + max
                            + "元");
                }
            }
        }
        // Unused coupons hide the stamp and use one pair of backgrounds. Expired and used coupons
        // each show their own stamp and share the other pair. The Sfc check ignores case.
        switch (state) {
            case "Unuse":
                tvUse.setVisibility(View.GONE);
                if (prod.equalsIgnoreCase("Sfc")) {
                    helper.itemView.setBackground(getContext().getResources().getDrawable(R.mipmap.full_discount_shunfenggche));
                } else {
                    helper.itemView.setBackground(getContext().getResources().getDrawable(R.mipmap.full_discount_zhuanxian));
                }
                break;
            case "Expire":
                tvUse.setVisibility(View.VISIBLE);
                tvUse.setImageDrawable(getContext().getDrawable(R.mipmap.expired));
                if (prod.equalsIgnoreCase("Sfc")) {
                    helper.itemView.setBackground(getContext().getResources().getDrawable(R.mipmap.full_discount_shunfeng_));
                } else {
                    helper.itemView.setBackground(getContext().getResources().getDrawable(R.mipmap.full_discount_zhuanxian_));
                }
                break;
            case "Used":
                tvUse.setVisibility(View.VISIBLE);
                tvUse.setImageDrawable(getContext().getDrawable(R.mipmap.used));
                if (prod.equalsIgnoreCase("Sfc")) {
                    helper.itemView.setBackground(getContext().getResources().getDrawable(R.mipmap.full_discount_shunfeng_));
                } else {
                    helper.itemView.setBackground(getContext().getResources().getDrawable(R.mipmap.full_discount_zhuanxian_));
                }
                break;
        }
        // An empty expire is shown as never expiring; otherwise validity runs from indate to
        // expire. Sfc coupons show the source city as their scope, and others show the line.
        if (TextUtils.isEmpty(item.getExpire())) {
            if (prod.equalsIgnoreCase("Sfc")) {
                helper.setText(R.id.tv_name, tmpl.getName())
                        .setText(R.id.tv_city, "适用城市：" + tmpl.getSource())
                        .setText(R.id.tv_coupon_des, "顺风车")
                        .setText(R.id.tv_time_des, "有效期：" + "永久有效");

            } else {
                helper.setText(R.id.tv_name, tmpl.getName())
                        .setText(R.id.tv_coupon_des, "专线")
                        .setText(R.id.tv_city, "适用线路：" + tmpl.getLine())
                        .setText(R.id.tv_time_des, "有效期：" + "永久有效");
            }
        } else {
            if (prod.equalsIgnoreCase("Sfc")) {
                helper.setText(R.id.tv_name, tmpl.getName())
                        .setText(R.id.tv_city, "适用城市：" + tmpl.getSource())
                        .setText(R.id.tv_coupon_des, "顺风车")
                        .setText(R.id.tv_time_des, "有效期：" + item.getIndate() + " - " + item.getExpire());

            } else {
                helper.setText(R.id.tv_name, tmpl.getName())
                        .setText(R.id.tv_coupon_des, "专线")
                        .setText(R.id.tv_city, "适用线路：" + tmpl.getLine())
                        .setText(R.id.tv_time_des, "有效期：" + item.getIndate() + " - " + item.getExpire());
            }
        }
    }
}
