/*
 * Reads and writes key-value settings in the private SharedPreferences file "zm_cloud", which
 * every method here opens by name on each call. The typed getters return fixed defaults for absent
 * keys. getValue and putValue pick the typed SharedPreferences call from the runtime type of the
 * object passed in. Most writes go through EditorCompat, which looks up Editor.apply once by
 * reflection and falls back to commit; putBoolean, putLong and putString call apply directly
 * instead. Several methods are thin aliases of others, so one shared store is reached under more
 * than one name.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * desc   :本地缓存
 */
public class CloudPrefs {

    /**
     * Wipes every key in the "zm_cloud" file, which all methods here share.
     */
    public static void clearAll(Context context) {
        SharedPreferences.Editor sharedata = context.getSharedPreferences("zm_cloud", Context.MODE_PRIVATE).edit();
        sharedata.clear();
        CloudPrefs.EditorCompat.applyOrCommit(sharedata);
    }

    /**
     * The default's runtime type picks the getter: for example, Integer 0 reads with getInt and
     * returns a boxed Integer. Any other type, null included, returns null without reading the
     * file. If the stored value has a different type from the default, the typed getter throws
     * ClassCastException.
     */
    public static Object getValue(Context context, String key, Object defaultObject) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("zm_cloud", Context.MODE_PRIVATE);
        return defaultObject instanceof String ? sharedPreferences.getString(key, (String)defaultObject) : (defaultObject instanceof Integer ? Integer.valueOf(sharedPreferences.getInt(key, ((Integer)defaultObject).intValue())) : (defaultObject instanceof Boolean ?  Boolean.valueOf(sharedPreferences.getBoolean(key, ((Boolean)defaultObject).booleanValue())) : (defaultObject instanceof Float ? Float.valueOf(sharedPreferences.getFloat(key, ((Float)defaultObject).floatValue())) : (defaultObject instanceof Long ? Long.valueOf(sharedPreferences.getLong(key, ((Long)defaultObject).longValue())) : null))));
    }

    public static boolean getBoolean2(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("zm_cloud", Context.MODE_PRIVATE);
        return  sharedPreferences.getBoolean(key, false);
    }


    /**
     * Absent keys give -1L, which is boxed to Long on return.
     */
    public static Long getLong2(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("zm_cloud", Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, -1L);
    }


    public static String getString3(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("zm_cloud", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key,"");
    }

    /**
     * The value's runtime type picks the put call. Any other type is stored as its toString text,
     * and null as an empty string. For example, a Double 1.5 is stored as "1.5", which getValue
     * with a Double default then returns as null.
     */
    public static void putValue(Context context, String key, Object defaultObject) {
        SharedPreferences.Editor sharedata = context.getSharedPreferences("zm_cloud", Context.MODE_PRIVATE).edit();
        if(defaultObject instanceof String) {
            sharedata.putString(key, (String)defaultObject);
        } else if(defaultObject instanceof Integer) {
            sharedata.putInt(key, ((Integer)defaultObject).intValue());
        } else if(defaultObject instanceof Boolean) {
            sharedata.putBoolean(key, ((Boolean)defaultObject).booleanValue());
        } else if(defaultObject instanceof Float) {
            sharedata.putFloat(key, ((Float)defaultObject).floatValue());
        } else if(defaultObject instanceof Long) {
            sharedata.putLong(key, ((Long)defaultObject).longValue());
        } else {
            sharedata.putString(key, defaultObject==null?"":defaultObject.toString());
        }

        CloudPrefs.EditorCompat.applyOrCommit(sharedata);
    }

    /** Same as getString3: an absent key yields an empty string. */
    public static String getString(Context context, String key) {
        return getString3(context, key);
    }

    /** Same as getBoolean2: an absent key yields false. */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean2(context, key);
    }

    /** Same as getValue. */
    public static Object get(Context context, String key, Object defaultObject) {
        return getValue(context, key, defaultObject);
    }

    /**
     * Saves with apply directly rather than through EditorCompat. The clear call after apply only
     * marks this editor, which is never applied again, so the file is not wiped.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor sharedata = context.getSharedPreferences("zm_cloud", Context.MODE_PRIVATE).edit();
        sharedata.putBoolean(key, value);
        sharedata.apply();
        sharedata.clear();
    }


    /**
     * value is unboxed for putLong, so it must not be null.
     */
    public static void putLong(Context context, String key, Long value) {
        SharedPreferences.Editor sharedata = context.getSharedPreferences("zm_cloud", Context.MODE_PRIVATE).edit();
        sharedata.putLong(key, value);
        sharedata.apply();
        sharedata.clear();
    }


    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor sharedata = context.getSharedPreferences("zm_cloud", Context.MODE_PRIVATE).edit();
        sharedata.putString(key, value);
        sharedata.apply();
        sharedata.clear();
    }


    public static void remove(Context context, String key) {
        SharedPreferences.Editor sharedata = context.getSharedPreferences("zm_cloud", Context.MODE_PRIVATE).edit();
        sharedata.remove(key);
        CloudPrefs.EditorCompat.applyOrCommit(sharedata);
    }

    /**
     * Holds the Editor.apply Method, which is looked up once when the class loads.
     */
    public abstract static class EditorCompat {
        public static final Method applyMethod = findApplyMethod();

        /**
         * Invokes apply through reflection and returns. commit runs instead when no apply method
         * was found, or when one of the three reflective exceptions is caught; in that case its
         * stack trace is printed first.
         */
        public static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                if(applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            editor.commit();
        }

        /**
         * Returns null instead of throwing when Editor has no apply method.
         */
        public static Method findApplyMethod() {
            try {
                Class editorClass = SharedPreferences.Editor.class;
                return editorClass.getMethod("apply");
            } catch (NoSuchMethodException e) {
                return null;
            }
        }
    }
}
