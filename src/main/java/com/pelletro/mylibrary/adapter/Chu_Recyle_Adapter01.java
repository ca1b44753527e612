/*
 * Adapter for the image-and-text list built from chu_recyle01_item. checks is a boolean array
 * parallel to list, with one flag per row. The constructor and every setData rebuild it at the new
 * size, and a long press turns on check mode and clears all flags. Styling set through the setters
 * applies to rows bound afterwards. setClick must be called before any row is tapped, checked or
 * long-pressed, because those handlers call the listener without a null check.
 */
package com.pelletro.mylibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.pelletro.mylibrary.R;

import java.util.Arrays;
import java.util.List;

/**
 * 图文列表：长按进入勾选模式，每行出现勾选框
 */
public class Chu_Recyle_Adapter01 extends RecyclerView.Adapter<Chu_Recyle_Adapter01.ViewHolder> {

    public interface onChu_Recyle01Listner {
        void click(int position);

        void checkclick(boolean b, int position);

        void longclick();
    }

    public interface OnChu_Recyle01ImgListner02 {
        void click(int position, View view);
    }

    private final Context context;
    private List<Chu_Recyle01> list;
    private final boolean showImg;
    private final int background;
    private int linsize;
    private int color01 = Color.BLACK;
    private int color02 = Color.DKGRAY;
    /**
     * Padding for t1 and t2 in px, in the order left, top, right, bottom.
     */
    private int[] padding01 = new int[4];
    private int[] padding02 = new int[4];
    private onChu_Recyle01Listner listner;
    private OnChu_Recyle01ImgListner02 imgListner;
    private boolean checkMode;
    private boolean[] checks;
    /**
     * Empty means no highlighting; only the search overload of setData sets it.
     */
    private String keyword = "";

    public Chu_Recyle_Adapter01(Context context, List<Chu_Recyle01> list, boolean showImg, int background) {
        this.context = context;
        this.list = list;
        this.showImg = showImg;
        this.background = background;
        checks = new boolean[list.size()];
    }

    /**
     * 行高（dp）
     */
    public void set_linsize(int linsize) {
        this.linsize = linsize;
    }

    public void textcolor(int color01, int color02) {
        this.color01 = color01;
        this.color02 = color02;
    }

    public void setpadding01(int left, int top, int right, int bottom) {
        padding01 = new int[]{left, top, right, bottom};
    }

    public void setpadding02(int left, int top, int right, int bottom) {
        padding02 = new int[]{left, top, right, bottom};
    }

    public void setClick(onChu_Recyle01Listner listner) {
        this.listner = listner;
    }

    public void setImgClick(OnChu_Recyle01ImgListner02 imgListner) {
        this.imgListner = imgListner;
    }

    /**
     * 换数据：checkAll 勾选全部，checkMode 是否显示勾选框
     */
    public void setData(List<Chu_Recyle01> list, boolean checkAll, boolean checkMode) {
        this.list = list;
        this.checkMode = checkMode;
        checks = new boolean[list.size()];
        // Every flag starts at checkAll, so true selects every row of the new list.
        Arrays.fill(checks, checkAll);
        keyword = "";
        notifyDataSetChanged();
    }

    /**
     * 换数据，保持当前模式
     */
    public void setData(List<Chu_Recyle01> list, boolean checkAll) {
        setData(list, checkAll, checkMode);
    }

    /**
     * 搜索结果：标出 t1 里的关键字
     */
    public void setData(List<Chu_Recyle01> list, String keyword) {
        setData(list, false);
        // The keyword is set after notifyDataSetChanged, which only schedules rebinding, so the
        // rows drawn next already use it.
        this.keyword = keyword;
    }

    private CharSequence mark(String t1) {
        SpannableString string = new SpannableString(t1);
        // Each search resumes after the previous match, so matches never overlap: "aaa" with "aa"
        // marks only 0–2, while "abab" with "ab" marks 0–2 and 2–4. The empty check is needed
        // because indexOf with an empty string would match at the same position forever.
        for (int i = keyword.isEmpty() ? -1 : t1.indexOf(keyword); i >= 0; i = t1.indexOf(keyword, i + keyword.length())) {
            string.setSpan(new ForegroundColorSpan(Color.RED), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return string;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.chu_recyle01_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Chu_Recyle01 item = list.get(position);
        holder.itemView.setBackgroundResource(background);
        if (linsize > 0) {
            // linsize is in dp and is converted without rounding: 48 at density 2.75 gives 132 px.
            holder.itemView.getLayoutParams().height = (int) (linsize * context.getResources().getDisplayMetrics().density);
        }
        holder.img.setVisibility(showImg ? View.VISIBLE : View.GONE);
        holder.img.setImageResource(item.getImg());
        // An img2 of 0 hides the second image, and setImageResource(0) also clears any image left
        // over from a recycled row.
        holder.img2.setVisibility(item.getImg2() == 0 ? View.GONE : View.VISIBLE);
        holder.img2.setImageResource(item.getImg2());
        holder.t1.setText(mark(item.getT1()));
        holder.t1.setTextColor(color01);
        holder.t1.setPadding(padding01[0], padding01[1], padding01[2], padding01[3]);
        holder.t2.setText(item.getT2());
        holder.t2.setTextColor(color02);
        holder.t2.setPadding(padding02[0], padding02[1], padding02[2], padding02[3]);
        // t2 must not be null, because isEmpty is called on it; an empty t2 hides that line.
        holder.t2.setVisibility(item.getT2().isEmpty() ? View.GONE : View.VISIBLE);
        // The old listener is removed first, so setChecked on a recycled holder does not write
        // into another row's flag.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setVisibility(checkMode ? View.VISIBLE : View.GONE);
        holder.check.setChecked(checks[position]);
        holder.check.setOnCheckedChangeListener((compoundButton, b) -> {
            // getAdapterPosition is read when the box changes, so the flag follows the row even
            // after positions shift.
            checks[holder.getAdapterPosition()] = b;
            listner.checkclick(b, holder.getAdapterPosition());
        });
        holder.itemView.setOnClickListener(v -> listner.click(holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            // Check mode always starts with every row unchecked; then all rows rebind to show
            // their boxes.
            checkMode = true;
            checks = new boolean[list.size()];
            notifyDataSetChanged();
            listner.longclick();
            return true;
        });
        // The image gets its own tap handler only when imgListner is set.
        if (imgListner != null) {
            holder.img.setOnClickListener(v -> imgListner.click(holder.getAdapterPosition(), v));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageView img2;
        TextView t1;
        TextView t2;
        CheckBox check;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.chu_item_img);
            img2 = itemView.findViewById(R.id.chu_item_img2);
            t1 = itemView.findViewById(R.id.chu_item_t1);
            t2 = itemView.findViewById(R.id.chu_item_t2);
            check = itemView.findViewById(R.id.chu_item_check);
        }
    }
}
