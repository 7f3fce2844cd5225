package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Parses the EPG's programme lists. */
public final class MixTvRepository {
    /** One TimeRange per programme; start and stop are epoch seconds. */
    public static List<TimeRange> parseProgrammes(JSONArray array) throws JSONException {
        ArrayList<TimeRange> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject programme = array.getJSONObject(i);
            Date stop = new Date(programme.getLong("stop") * 1000L);
            list.add(new TimeRange(new Date(programme.getLong("start") * 1000L), stop, programme.getString("title"), stop));
        }
        return list;
    }
}
