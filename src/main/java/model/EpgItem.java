/*
 * One programme of the catch-up guide, as Xtream's get_simple_data_table lists it: the Base64
 * title, start and end as epoch timestamps in text, startTime and endTime as "yyyy-MM-dd HH:mm:ss",
 * active (now_playing) 1 for the programme on air, and catchUp (has_archive) 1 when it can be
 * replayed. It is also a tab of the catch-up screen, so it carries a tab's id and name.
 */
package model;

public class EpgItem extends SeasonItem {

    public String title;
    public String start;
    public String end;
    public String startTime;
    public String endTime;
    public int active;
    public int catchUp;
}
