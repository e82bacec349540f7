// Stand-in for EasyHttp (com.hjq.http), which no registry serves: one request. request() reads the
// api object's fields (not static, not transient, not null) into parameters, lets the interceptor
// change them and the headers, sends the call through OkHttp to the server's host + the api's path,
// resends a call that failed on the network as often as EasyConfig says, has the handler read the
// reply into the listener's type argument, and calls the listener on the main thread. A request
// ends with its owner's lifecycle: it is cancelled on destroy and then calls nothing back.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class HttpRequest<T extends HttpRequest<?>> {

    static final Gson GSON = new Gson();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<HttpRequest<?>> UNFINISHED = Collections.synchronizedSet(new LinkedHashSet<>());

    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mRequestApi;
    private Object mTag;
    private volatile Call mCall;
    private volatile boolean mCancelled;
    private LifecycleEventObserver mObserver;

    public HttpRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public T api(IRequestApi api) {
        mRequestApi = api;
        return (T) this;
    }

    /** A tag for EasyHttp.cancel(tag). */
    public T tag(Object tag) {
        mTag = tag;
        return (T) this;
    }

    public IRequestApi getRequestApi() {
        return mRequestApi;
    }

    public Object getTag() {
        return mTag;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public abstract String getRequestMethod();

    /** Puts the url and the method (with its body) on the builder. */
    protected abstract void buildBody(Request.Builder builder, HttpUrl url, HttpParams params);

    /** Requests started and not yet finished. */
    public static List<HttpRequest<?>> unfinished() {
        synchronized (UNFINISHED) {
            return new ArrayList<>(UNFINISHED);
        }
    }

    /** Cancels the call in flight, or the retry it waits for. */
    public void cancel() {
        mCancelled = true;
        Call call = mCall;
        if (call != null) {
            call.cancel();
        }
    }

    /** Sends the request; the listener's type argument is the type the reply is read into. */
    public void request(OnHttpListener<?> listener) {
        if (!isLifecycleActive()) {
            return;
        }
        EasyConfig config = EasyConfig.getInstance();
        HttpParams params = new HttpParams();
        // Each declared field becomes a parameter under its own name. This stub does not read
        // EasyHttp's @HttpIgnore, @HttpRename or @HttpHeader annotations, which the library uses
        // to skip a field, rename it or send it as a header.
        for (Class<?> c = mRequestApi.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || params.getParams().containsKey(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    params.put(field.getName(), field.get(mRequestApi));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        HttpHeaders headers = new HttpHeaders();
        for (Map.Entry<String, String> entry : config.getHeaders().entrySet()) {
            headers.put(entry.getKey(), entry.getValue());
        }
        IRequestInterceptor interceptor = config.getInterceptor();
        if (interceptor != null) {
            interceptor.interceptArguments(this, params, headers);
        }

        String api = mRequestApi.getApi();
        HttpUrl url = HttpUrl.get(api.startsWith("http") ? api : config.getServer().getHost() + api);
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> entry : headers.getHeaders().entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        if (mTag != null) {
            builder.tag(mTag);
        }
        buildBody(builder, url, params);
        Request request = builder.build();
        if (interceptor != null) {
            request = interceptor.interceptRequest(this, request);
        }

        UNFINISHED.add(this);
        observeLifecycle();
        Type type = listenerType(listener);
        mCall = config.getClient().newCall(request);
        Call first = mCall;
        onMain(() -> listener.onHttpStart(first));
        send(request, (OnHttpListener<Object>) listener, type, config.getRetryCount());
    }

    private void send(Request request, OnHttpListener<Object> listener, Type type, int retriesLeft) {
        EasyConfig config = EasyConfig.getInstance();
        Call call = mCall;
        if (mCancelled) {
            call.cancel();
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call failed, @NonNull IOException e) {
                if (retriesLeft > 0 && !mCancelled && !failed.isCanceled()) {
                    MAIN.postDelayed(() -> {
                        mCall = config.getClient().newCall(request);
                        send(request, listener, type, retriesLeft - 1);
                    }, config.getRetryTime());
                    return;
                }
                fail(failed, listener, e);
            }

            @Override
            public void onResponse(@NonNull Call done, @NonNull Response response) {
                Object result;
                IRequestHandler handler = config.getHandler();
                try {
                    Response reply = response;
                    if (config.getInterceptor() != null) {
                        reply = config.getInterceptor().interceptResponse(HttpRequest.this, response);
                    }
                    result = handler.requestSuccess(HttpRequest.this, reply, type);
                    if (result != reply && result != reply.body() && !(result instanceof InputStream)) {
                        reply.close();
                    }
                } catch (Exception e) {
                    response.close();
                    fail(done, listener, e);
                    return;
                }
                finish(() -> {
                    listener.onHttpSuccess(result, false);
                    listener.onHttpEnd(done);
                });
            }
        });
    }

    private void fail(Call call, OnHttpListener<Object> listener, Exception e) {
        Exception error = EasyConfig.getInstance().getHandler().requestFail(this, e);
        finish(() -> {
            listener.onHttpFail(error);
            listener.onHttpEnd(call);
        });
    }

    /** Runs the last callbacks on the main thread, unless the owner has been destroyed since. */
    private void finish(Runnable callbacks) {
        UNFINISHED.remove(this);
        onMain(() -> {
            if (mObserver != null) {
                mLifecycleOwner.getLifecycle().removeObserver(mObserver);
                mObserver = null;
            }
            if (isLifecycleActive()) {
                callbacks.run();
            }
        });
    }

    private boolean isLifecycleActive() {
        return mLifecycleOwner == null
                || mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    private void observeLifecycle() {
        if (mLifecycleOwner == null || Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        mObserver = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                cancel();
            }
        };
        mLifecycleOwner.getLifecycle().addObserver(mObserver);
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** A field's value as text in a form or query: text and numbers as they are, anything else as JSON. */
    static String toText(Object value) {
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof Enum) {
            return String.valueOf(value);
        }
        return GSON.toJson(value);
    }

    /** The type argument that the listener's class gives OnHttpListener; Object when it gives none. */
    static Type listenerType(OnHttpListener<?> listener) {
        Type type = findListenerType(listener.getClass(), Collections.emptyMap());
        return type == null || type instanceof TypeVariable ? Object.class : type;
    }

    private static Type findListenerType(Class<?> c, Map<TypeVariable<?>, Type> env) {
        List<Type> supers = new ArrayList<>(Arrays.asList(c.getGenericInterfaces()));
        if (c.getGenericSuperclass() != null) {
            supers.add(c.getGenericSuperclass());
        }
        for (Type s : supers) {
            Class<?> raw;
            Type[] args;
            if (s instanceof ParameterizedType) {
                raw = (Class<?>) ((ParameterizedType) s).getRawType();
                args = ((ParameterizedType) s).getActualTypeArguments().clone();
                for (int i = 0; i < args.length; i++) {
                    args[i] = substitute(args[i], env);
                }
            } else if (s instanceof Class) {
                raw = (Class<?>) s;
                args = new Type[0];
            } else {
                continue;
            }
            if (raw == OnHttpListener.class) {
                return args.length > 0 ? args[0] : Object.class;
            }
            if (!OnHttpListener.class.isAssignableFrom(raw)) {
                continue;
            }
            Map<TypeVariable<?>, Type> next = new HashMap<>();
            TypeVariable<?>[] vars = raw.getTypeParameters();
            for (int i = 0; i < vars.length && i < args.length; i++) {
                next.put(vars[i], args[i]);
            }
            Type found = findListenerType(raw, next);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Type substitute(Type type, Map<TypeVariable<?>, Type> env) {
        if (type instanceof TypeVariable) {
            Type bound = env.get(type);
            return bound != null ? bound : Object.class;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Type[] args = p.getActualTypeArguments().clone();
            for (int i = 0; i < args.length; i++) {
                args[i] = substitute(args[i], env);
            }
            return new ResolvedType(p.getOwnerType(), p.getRawType(), args);
        }
        if (type instanceof GenericArrayType) {
            Type component = substitute(((GenericArrayType) type).getGenericComponentType(), env);
            if (component instanceof Class) {
                return java.lang.reflect.Array.newInstance((Class<?>) component, 0).getClass();
            }
        }
        return type;
    }

    private static final class ResolvedType implements ParameterizedType {
        private final Type mOwner;
        private final Type mRaw;
        private final Type[] mArgs;

        ResolvedType(Type owner, Type raw, Type[] args) {
            mOwner = owner;
            mRaw = raw;
            mArgs = args;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return mArgs.clone();
        }

        @Override
        public Type getRawType() {
            return mRaw;
        }

        @Override
        public Type getOwnerType() {
            return mOwner;
        }
    }
}
