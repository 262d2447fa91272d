// Stand-in for Firebase Remote Config's config container: a set of key/value strings with the
// time it was fetched (the epoch for defaults), kept in a form that can be saved and read back.
package configstore;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigSet {
    /** The fetch time given to defaults, which were never fetched. */
    public static final Date DEFAULT_FETCH_TIME = new Date(0L);

    private static final String CONFIGS = "configs_key";
    private static final String FETCH_TIME = "fetch_time_key";
    private static final String EXPERIMENTS = "abt_experiments_key";
    private static final String PERSONALIZATION = "personalization_metadata_key";

    private final JSONObject json;
    private final JSONObject configs;
    private final Date fetchTime;

    public ConfigSet(JSONObject configs, Date fetchTime, JSONArray abtExperiments,
            JSONObject personalizationMetadata) throws JSONException {
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = new Date(fetchTime.getTime());
        json = new JSONObject();
        json.put(CONFIGS, this.configs);
        json.put(FETCH_TIME, this.fetchTime.getTime());
        json.put(EXPERIMENTS, abtExperiments != null ? abtExperiments : new JSONArray());
        json.put(PERSONALIZATION, personalizationMetadata != null ? personalizationMetadata : new JSONObject());
    }

    public static ConfigSet fromJson(String text) throws JSONException {
        JSONObject o = new JSONObject(text);
        return new ConfigSet(o.getJSONObject(CONFIGS), new Date(o.getLong(FETCH_TIME)),
                o.optJSONArray(EXPERIMENTS), o.optJSONObject(PERSONALIZATION));
    }

    public String toJson() {
        return json.toString();
    }

    public Date getFetchTime() {
        return new Date(fetchTime.getTime());
    }

    /** The value stored under key as text, or null when the set has no such key. */
    public String getString(String key) {
        if (!configs.has(key) || configs.isNull(key)) {
            return null;
        }
        return configs.optString(key, null);
    }
}
