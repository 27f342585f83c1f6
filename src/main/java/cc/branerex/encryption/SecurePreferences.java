/*
 * Implements SharedPreferences with reads that go through getString and writes that go through a
 * SecureEditor. The typed putters turn values into text, and the typed getters read through
 * getString. Failures are logged under the class-name tag in most methods and surface as unchecked
 * RuntimeException, not as the default value. Editor methods that lock synchronize on a lock owned
 * by each editor, so calls on one editor are serialized. Listener registration has no effect.
 */
package cc.branerex.encryption;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SecurePreferences implements SharedPreferences {

    @Override
    public final boolean getBoolean(String key, boolean defValue) {
        try {
            getString(key, null);
            throw null;
        } catch (Exception e) {
            Log.e("cc.branerex.encryption.SecurePreferences", "exception in retrieving the boolean value");
            throw new RuntimeException(e);
        }
    }

    /**
     * A non-static inner class, so each editor is tied to the SecurePreferences instance that
     * created it through edit.
     */
    public class SecureEditor implements SharedPreferences.Editor {

        /**
         * One lock per editor. putString and remove do not take it, while the other editor methods
         * shown do.
         */
        public final Object lock = new Object();

        public SecureEditor() {
            throw null;
        }

        /**
         * Logs only the message of whatever is thrown in the try, then rethrows it wrapped in a
         * RuntimeException with the original as cause.
         */
        public final void logException() {
            try {
                throw null;
            } catch (Exception e) {
                Log.e("cc.branerex.encryption.SecurePreferences", "exception" + e.getMessage());
                throw new RuntimeException(e);
            }
        }

        @Override
        public final SharedPreferences.Editor putBoolean(String key, boolean value) {
            synchronized (lock) {
                // The value is turned into text first, the same pattern putInt, putLong and
                // putFloat follow, which matches the getters reading everything through getString.
                Boolean.toString(value);
                logException();
                throw null;
            }
        }

        @Override
        public final SharedPreferences.Editor putString(String key, String value) {
            // Runs outside the lock, unlike the other typed puts.
            logException();
            throw null;
        }

        @Override
        public final void apply() {
            synchronized (lock) {
                throw null;
            }
        }

        @Override
        public final SharedPreferences.Editor putStringSet(String key, Set<String> values) {
            synchronized (lock) {
                try {
                    Set<String> encrptedSet = new HashSet<String>();
                    // A null values set makes the for-each throw NullPointerException inside the
                    // try, which is caught, logged with its message and rethrown wrapped.
                    for (String value : values) {
                        throw null;
                    }
                    throw null;
                } catch (Exception e) {
                    Log.e("cc.branerex.encryption.SecurePreferences", "exception in writing the lists" + e.getMessage());
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public final SharedPreferences.Editor putInt(String key, int value) {
            synchronized (lock) {

                try {
                    Integer.toString(value);
                    // The RuntimeException from logException is caught by this catch too. So the
                    // caller gets a RuntimeException wrapping another RuntimeException, after both
                    // log lines.
                    logException();
                    throw null;
                } catch (Exception e) {
                    Log.e("cc.branerex.encryption.SecurePreferences", "exception in putting int data.");
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public final SharedPreferences.Editor putLong(String key, long value) {
            synchronized (lock) {

                try {
                    Long.toString(value);
                    // Same double wrapping as putInt: logException's RuntimeException is caught
                    // here and wrapped again.
                    logException();
                    throw null;
                } catch (Exception e) {
                    Log.e("cc.branerex.encryption.SecurePreferences", "exception in putting long data.");
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public final SharedPreferences.Editor putFloat(String key, float value) {

            synchronized (lock) {
                try {
                    Float.toString(value);
                    // Same double wrapping as putInt: the RuntimeException from logException is
                    // logged as float data and wrapped once more.
                    logException();
                    throw null;
                } catch (Exception e) {
                    Log.e("cc.branerex.encryption.SecurePreferences", "exception in putting float data.");
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public final SharedPreferences.Editor remove(String key) {

            try {
                throw null;
            } catch (Exception e) {
                // Replaces any exception with a fixed message and no cause, and nothing is logged
                // first.
                throw new RuntimeException("key must exist in the prefs");
            }

        }

        @Override
        public final SharedPreferences.Editor clear() {
            synchronized (lock) {
                throw null;
            }
        }

        @Override
        public final boolean commit() {
            synchronized (lock) {
                throw null;
            }
        }
    }

    @Override
    public final String getString(String key, String defValue) {
        try {
            throw null;
        } catch (Exception e) {
            // Logs with the full throwable, then rethrows with the same message and the original
            // as cause. getBoolean, getInt, getLong and getFloat all depend on this path.
            Log.e("cc.branerex.encryption.SecurePreferences", "exception in retrieving the string", e);
            throw new RuntimeException("exception in retrieving the string", e);
        }
    }

    @Override
    public final Map<String, ?> getAll() {
        throw null;
    }

    @Override
    public final int getInt(String key, int defValue) {
        // defValue is never passed to getString, so a failure there reaches the caller as
        // getString's RuntimeException.
        getString(key, null);
        throw null;
    }

    @Override
    public final long getLong(String key, long defValue) {
        getString(key, null);
        throw null;
    }

    @Override
    public final float getFloat(String key, float defValue) {
        getString(key, null);
        throw null;
    }

    @Override
    public final Set<String> getStringSet(String key, Set<String> defValues) {
        try {
            throw null;
        } catch (Exception e) {
            // Wraps with a fixed message and no cause, and nothing is logged, unlike getString.
            throw new RuntimeException("exception in retrieving the set");
        }
    }

    @Override
    public final boolean contains(String key) {
        try {
            throw null;
        } catch (Exception e) {
            // Wraps the original as cause without logging.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
    }

    @Override
    public final Editor edit() {
        // Each call makes a new editor with its own lock, so two editors never block each other.
        return new SecureEditor();
    }

}
