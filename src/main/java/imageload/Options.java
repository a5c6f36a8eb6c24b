/*
 * Maps each Option to a chosen value and acts as a Key: updateDigest hands every entry to its
 * option's Updater, while equals and hashCode compare the maps. put and remove return this so
 * calls can be chained.
 */
package imageload;

import java.security.MessageDigest;

public final class Options implements Key{
    public final androidx.collection.ArrayMap values = new com.bumptech.glide.util.CachedHashCodeArrayMap();

    public static void updateEntry(
            Option option, Object value, MessageDigest messageDigest) {
        option.updateDigest(value, messageDigest);
    }

    @Override
    public void updateDigest(MessageDigest digest) {
        for (int i = 0; i < values.size(); i++) {
            updateEntry((Option) values.keyAt(i), values.valueAt(i), digest);
        }
    }

    // Falls back to the option's default value when none is set.
    public Object getValue(Option key){
        // containsKey is checked first so that an option stored with a null value returns null
        // rather than its default.
        return values.containsKey(key) ? values.get(key) : key.getValue();
    }

    public void putAll(Options options) {
        values.putAll((androidx.collection.SimpleArrayMap) options.values);
    }

    public Options remove(Option option){
        values.remove(option);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    public Options put(Option key, Object value){
        values.put(key,value);
        return this;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
