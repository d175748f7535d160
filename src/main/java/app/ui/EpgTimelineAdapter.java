/*
 * Lays out an EPG timeline as one horizontal strip per channel, where each minute of a program
 * takes pixelsPerMinute pixels inside the window from windowStart to windowEnd. For each row,
 * onBindViewHolder parses the entry times, drops entries outside the window and clips the rest to
 * it. It then fills the container in order with transparent gap views and program cells, ending
 * with a gap up to windowEnd. All rows share selectedIndex and scrollOffset, so the marked row and
 * the horizontal position are the same everywhere.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.utils.EncrypterUtils;
import androidx.nemosofts.utils.FormatUtils;

import com.homeplayer.pro.R;

import java.util.ArrayList;
import java.util.List;

import lantevik.welmetro.utils.view.SyncHorizontalScrollView;

import app.callback.RefreshCallback;
import app.common.ClickHandler;
import app.utils.LayoutInflaterUtils;
import app.handlers.ActivityBridge;
import app.model.EpgChannel;
import app.model.EpgEntry;
import g5.b0_2;
import g5.b1_2;

public final class EpgTimelineAdapter extends b0_2 {
    public final Context context;
    public final List programs; // List<EpgChannel>
    public final boolean use24Hour;
    public final int pixelsPerMinute;
    public final int minCellWidth;
    public final int rowHeight;
    public long windowStart;
    public long windowEnd;
    public final RefreshCallback owner;

    /**
     * Rows other than this one set the indicator to INVISIBLE rather than GONE, so their layout
     * does not shift.
     */
    public int selectedIndex = 0;
    /**
     * Every bound row is scrolled to this offset, so recycled rows line up with the others.
     */
    public int scrollOffset = 0;

    public EpgTimelineAdapter(Context context, ArrayList programs, boolean use24Hour, int pixelsPerMinute, int minCellWidth, int rowHeight,
                              long windowStart, long windowEnd, RefreshCallback owner) {
        this.context = context;
        this.programs = programs;
        this.use24Hour = use24Hour;
        this.pixelsPerMinute = pixelsPerMinute;
        this.minCellWidth = minCellWidth;
        this.rowHeight = rowHeight;
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
        this.owner = owner;
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    @Override
    public b1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflate(parent, R.layout.row_epg_timeline, parent, false);
        return new EpgRowHolder(view);
    }

    @Override
    public void onBindViewHolder(b1_2 holder, int position) {
        EpgRowHolder vh = (EpgRowHolder) holder;
        EpgChannel row = (EpgChannel) programs.get(position);

        vh.selectionIndicator.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);

        final SyncHorizontalScrollView scroller = vh.scroller;
        // ignoreScroll is raised only around this programmatic scrollTo, and it is cleared before
        // the listener is attached.
        scroller.ignoreScroll = true;
        scroller.scrollTo(scrollOffset, 0);
        scroller.ignoreScroll = false;
        scroller.setScrollListener(new ActivityBridge(this, 9));

        LinearLayout container = vh.programContainer;
        container.removeAllViews();

        List<EpgEntry> entries = row.entries;
        // A row still loading with no entries shows a single loading cell of minCellWidth. Once
        // loading ends with no entries, it shows the no-data cell instead.
        if (row.loading && entries.isEmpty()) {
            View cell = createProgramView(minCellWidth, context.getString(R.string.epg_loading));
            container.addView(cell);
            return;
        }
        if (entries.isEmpty()) {
            View cell = createProgramView(minCellWidth, context.getString(R.string.err_no_data_found));
            container.addView(cell);
            return;
        }

        long lastEnd = windowStart;

        for (Object objEntry : entries) {
            EpgEntry entry = (EpgEntry) objEntry;
            String startStr = entry.start;
            String endStr = entry.end;

            // Values with up to ten digits are seconds and get converted to milliseconds
            long startTime = 0;
            long stopTime = 0;
            // A value that does not parse leaves the time at 0, so the entry is skipped below. For
            // example, "3600" has four digits and becomes 3,600,000 ms.
            try {
                startTime = Long.parseLong(startStr);
                if (startStr.length() <= 10) startTime *= 1000;
            } catch (Exception ignored) {}

            try {
                stopTime = Long.parseLong(endStr);
                if (endStr.length() <= 10) stopTime *= 1000;
            } catch (Exception ignored) {}

            // Entries with no start, a zero or negative length, or lying wholly outside the window
            // are dropped. One ending exactly at windowStart, or starting exactly at windowEnd,
            // counts as outside.
            if (startTime <= 0 || stopTime <= startTime) continue;
            if (stopTime <= windowStart || startTime >= windowEnd) continue;

            // Clipping example: an entry starting 30 minutes before windowStart and lasting 90
            // minutes is drawn from windowStart for 60 minutes.
            long displayStart = Math.max(startTime, windowStart);
            long displayEnd = Math.min(stopTime, windowEnd);

            // Gap
            if (displayStart > lastEnd) {
                // lastEnd starts at windowStart, so a first program starting 15 minutes into the
                // window gets a 15-minute gap in front; overlapping entries get no gap.
                View gap = createGapView(durationToWidth(displayStart - lastEnd));
                container.addView(gap);
            }

            // Program
            View program = LayoutInflater.from(context).inflate(R.layout.row_epg_timeline_program, container, false);
            int width = durationToWidth(displayEnd - displayStart);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMarginEnd(marginPx());
            program.setLayoutParams(params);

            TextView txtTitle = program.findViewById(R.id.tv_program_title);
            TextView txtTime = program.findViewById(R.id.tv_program_time);

            String title = EncrypterUtils.decodeBase64(entry.title);
            if (TextUtils.isEmpty(title)) title = context.getString(R.string.err_no_data_found);
            txtTitle.setText(title);

            // The time text is built from the raw strings, so a clipped program still shows its
            // full start and end.
            String timeRange = FormatUtils.getTimestamp(startStr, use24Hour) + " - " + FormatUtils.getTimestamp(endStr, use24Hour);
            txtTime.setText(timeRange);

            long now = System.currentTimeMillis();
            // The now highlight tests the unclipped times, so a program running now is marked even
            // when its start lies before the window.
            if (now >= startTime && now < stopTime) {
                program.setBackgroundResource(R.drawable.bg_epg_now);
            }

            program.setOnClickListener(new ClickHandler(position, 3, this));
            program.setOnFocusChangeListener(new EpgFocusListener(this, position));

            container.addView(program);
            lastEnd = displayEnd;
        }

        // If every entry was filtered out, the container is empty, so a no-data cell is shown and
        // no trailing gap is added.
        if (container.getChildCount() == 0) {
            View emptyProgram = createProgramView(minCellWidth, context.getString(R.string.err_no_data_found));
            container.addView(emptyProgram);
            return;
        }

        if (lastEnd < windowEnd) {
            View endGap = createGapView(durationToWidth(windowEnd - lastEnd));
            container.addView(endGap);
        }
    }

    /**
     * Converts a duration into whole minutes, at least one, then applies minCellWidth as a floor.
     * With pixelsPerMinute 4 and minCellWidth 100, 90 minutes gives 360, while 119 seconds
     * truncates to 1 minute, giving 4, which is raised to 100.
     */
    public final int durationToWidth(long durationMs) {
        long minutes = Math.max(1, durationMs / 60000);
        int width = (int) (minutes * pixelsPerMinute);
        return Math.max(minCellWidth, width);
    }

    public final int marginPx() {
        // Two density-independent pixels, rounded: density 1.5 gives 3, density 2 gives 4.
        return Math.round(2 * context.getResources().getDisplayMetrics().density);
    }

    public final View createGapView(int width) {
        View gap = new View(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, rowHeight);
        params.setMarginEnd(marginPx());
        gap.setLayoutParams(params);
        gap.setBackgroundColor(context.getColor(android.R.color.transparent));
        return gap;
    }

    public final View createProgramView(int width, String message) {
        // Placeholders are inflated without a parent, so their layout params are set explicitly.
        // They are made neither focusable nor clickable so that focus and taps skip them.
        View item = LayoutInflater.from(context).inflate(R.layout.row_epg_timeline_program, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMarginEnd(marginPx());
        item.setLayoutParams(params);

        TextView txtTitle = item.findViewById(R.id.tv_program_title);
        TextView txtTime = item.findViewById(R.id.tv_program_time);

        txtTitle.setText(message);
        txtTime.setText(context.getString(R.string.channels));

        item.setFocusable(false);
        item.setClickable(false);
        return item;
    }
}
