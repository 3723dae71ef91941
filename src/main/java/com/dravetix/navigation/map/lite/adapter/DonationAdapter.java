/*
 * Renders a list of donation options in which every row but the last offers a fixed product price,
 * and the last row takes a custom amount typed by the user. getView decides each row's role from
 * its position and wires a row click that reports the chosen product and its price. bindItem fills
 * the text and attaches focus and text listeners to the custom input. Both paths report amounts
 * through the amount listener, while customEdited records whether the custom field or a fixed row
 * was used last, which callers read through isCustomEdited.
 */
package com.dravetix.navigation.map.lite.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.base.ListDataAdapter;
import com.dravetix.navigation.map.lite.net.net.common.vo.ProductVO;

import java.math.BigDecimal;
import java.util.List;

/**
 * 打赏选项列表.
 */
public class DonationAdapter extends ListDataAdapter<ProductVO> {

    /**
     * 金额改变
     */
    private AmountChangedListener amountListener;


    /**
     * 打赏选择事件
     */
    private DonationSelectedListener selectListener;

    /**
     * 自定义价格是否修改过
     */
    private boolean customEdited = false;


    public DonationAdapter(Context context, List<ProductVO> list) {
        super(context, list);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DonationHolder holder;
        // Rows are recycled: a fresh view inflates the item layout and caches its child views in a
        // holder stored as the tag, while a reused view just fetches that holder back.
        if (convertView == null) {
            holder = new DonationHolder();
            convertView = getInflater().inflate(R.layout.item_dashang, parent, false);
            holder.checkBox = convertView.findViewById(androidx.appcompat.R.id.checkbox);
            holder.title = convertView.findViewById(R.id.tvDashang);
            holder.otherInput = convertView.findViewById(R.id.etOther);
            holder.itemView = convertView.findViewById(R.id.itemView);
            holder.yuanLabel = convertView.findViewById(R.id.tvYuan);
            convertView.setTag(holder);
        } else {
            holder = (DonationHolder) convertView.getTag();
        }
        final ProductVO product = getData().get(position);

        // A new listener is set on every bind so it captures the product at this position, not the
        // one a recycled view showed before. Clicking resets customEdited to false and reports the
        // price by parsing its string form as a float, so a price of 6.66 reports 6.66f.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customEdited = false;
                if (selectListener != null) {
                    selectListener.onProductSelected(product);
                }
                if (amountListener != null) {
                    amountListener.onPriceChanged(Float.parseFloat(product.getPrice().toString()));
                }

            }
        });

        // The last position is the custom-amount row: it shows the input and currency label and
        // hides the checkbox, and the other rows do the reverse. Each property is set both ways
        // because the view may be recycled from the other kind of row.
        holder.otherInput.setVisibility(position == getCount() - 1 ? View.VISIBLE: View.INVISIBLE);
        holder.yuanLabel.setVisibility(position == getCount() - 1 ? View.VISIBLE: View.INVISIBLE);
        holder.checkBox.setVisibility(position == getCount() - 1 ? View.INVISIBLE: View.VISIBLE);
        // This must come after setOnClickListener above, which makes the view clickable again;
        // clearing it afterwards keeps the custom row from firing the fixed-price click.
        holder.itemView.setClickable(position == getCount() - 1 ? false: true);

        bindItem(holder, product, position);

        return convertView;
    }

    private void bindItem(final DonationHolder holder, final ProductVO product, int position) {
        // The checkbox only mirrors the product's checked flag; nothing here toggles it, so
        // selection has to be changed on the product and the list redrawn.
        holder.checkBox.setChecked(product.isChecked());

        if (position == getCount() - 1) {
            // 自定义一项
            holder.title.setText("其他打赏￥");
        } else {
            holder.title.setText("打赏￥" + product.getPrice().toString() + "元");
        }

        // Focusing the input marks the custom amount as in use and reports whatever is already
        // typed, with empty text counted as 0. If the text is not a valid number, BigDecimal
        // throws, the exception is caught, and the product keeps its previous price, which is what
        // gets reported.
        holder.otherInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    customEdited = true;
                    String priceStr = holder.otherInput.getText().toString().trim();
                    if (TextUtils.isEmpty(priceStr)) {
                        priceStr = "0";
                    }
                    try {
                        product.setPrice(new BigDecimal(priceStr));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (amountListener != null) {
                        amountListener.onPriceChanged(product.getPrice().floatValue());
                    }
                }
            }
        });

        holder.otherInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit parses the trimmed text into the product's price and reports it, again
            // treating empty text as 0 and keeping the old price on unparsable text such as a lone
            // ".".
            @Override
            public void afterTextChanged(Editable s) {
                String priceStr = s.toString().trim();
                if (TextUtils.isEmpty(priceStr)) {
                    priceStr = "0";
                }
                try {
                    product.setPrice(new BigDecimal(priceStr));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (amountListener != null) {
                    amountListener.onPriceChanged(product.getPrice().floatValue());
                }
                // 输入框控制只能两位小数
                int index = priceStr.indexOf(".");
                // Without a decimal point there is nothing to trim.
                if (index < 0) {
                    return;
                }
                // When more than two digits follow the point, one character is removed at index +
                // 3. For "1.234" the point is at 1 and 5 - 1 - 1 = 3 > 2, so delete(4, 5) leaves
                // "1.23". Editing the Editable fires afterTextChanged again, which re-parses and
                // reports the shortened value.
                if (priceStr.length() - index - 1 > 2) {
                    s.delete(index + 3, index + 4);
                }
            }
        });
    }

    /**
     * Returns true after the custom input last gained focus, and false after a fixed row was last
     * clicked or if neither has happened.
     */
    public boolean isCustomEdited() {
        return customEdited;
    }

    /**
     * Both setters return this so they can be chained after the constructor.
     */
    public DonationAdapter setAmountListener(AmountChangedListener amountListener) {
        this.amountListener = amountListener;
        return this;
    }

    public DonationAdapter setSelectListener(DonationSelectedListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }


    public interface AmountChangedListener {
        /**
         * 总金额有变化
         * @param price 总价
         */
        void onPriceChanged(float price);
    }


    public interface DonationSelectedListener {
        /**
         * Product 被选中
         */
        void onProductSelected(ProductVO product);
    }


    /**
     * Caches a row's child views so recycled rows skip findViewById.
     */
    static class DonationHolder {
        TextView title, yuanLabel;
        AppCompatCheckBox checkBox;
        AppCompatEditText otherInput;
        RelativeLayout itemView;
    }
}
