/*
 * Runs as a coroutine body. invoke builds a fresh copy through create and runs invokeSuspend,
 * which empties the internal cache folder and, when one exists, the external one. It then posts
 * the combined result to the main looper. clear and sizeOf both walk subfolders recursively.
 */
package com.solranor.aichat.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import appcontext.AppContextHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Clears the app's caches (internal and external cache folders), then passes whether every file
 * went to the callback on the main thread.
 */
public final class CacheClearTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Boolean, Unit> callback;

    public CacheClearTask(Function1<Boolean, Unit> callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CacheClearTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CacheClearTask(this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean cleared = clear(AppContextHolder.getContext().getCacheDir());
        File external = AppContextHolder.getContext().getExternalCacheDir();
        // getExternalCacheDir can return null, and then only the internal result counts.
        if (external != null) {
            // clear(external) comes first, so it still runs when cleared is already false.
            cleared = clear(external) && cleared;
        }
        final boolean success = cleared;
        // Posting to the main looper runs the callback on the main thread, whichever thread ran
        // this body.
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(success));
        return Unit.INSTANCE;
    }

    /** Deletes what the folder holds (the folder itself stays). */
    private static boolean clear(File dir) {
        boolean ok = true;
        File[] files = dir.listFiles();
        // listFiles gives null for a non-folder or a read error, and that counts as success.
        if (files == null) {
            return true;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // A subfolder is emptied before its own delete, since File.delete fails on a
                // folder that is not empty. A failure further down still lets the other files be
                // deleted.
                ok = clear(file) && ok;
            }
            ok = file.delete() && ok;
        }
        return ok;
    }

    /** The size of what the folders hold, in bytes. */
    public static long sizeOf(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Sizes add up recursively: a 100-byte file beside a folder that holds 50 bytes
                // gives 150.
                size += file.isDirectory() ? sizeOf(file) : file.length();
            }
        }
        return size;
    }
}
