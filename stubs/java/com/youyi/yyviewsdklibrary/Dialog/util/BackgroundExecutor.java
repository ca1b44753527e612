package com.youyi.yyviewsdklibrary.Dialog.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the YYSDK view library's background runner (no registry serves it).
 */
public class BackgroundExecutor {
    private static final Executor executor = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
