/*
 * Supplies the dependency graph's values from plain factory methods; many build a new object on
 * every call, and some read from the Application. Some providers call others: cache uses
 * cachePolicy(), and mainExecutor wraps a fresh frameHandler().
 */
package wiring;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import cache.CachePolicy;

import core.AppState;
import core.Cache;
import core.Network;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import scheduling.Dispatcher;

import source.ContextSource;

import storage.Database;

import timing.TimeSource;

import tracking.Tracker;

/**
 * Provides the graph's values. The first graph reads them through the modules it is given (thin
 * subclasses of this one), the second through its GraphProvider ids.
 */
public class WiringModule {

    public String databaseName() {
        return "app.db";
    }

    public Database database(String name) {
        return new Database(name);
    }

    public int version() {
        return 1;
    }

    /**
     * 30_000 ms, that is 30 seconds.
     */
    public long timeoutMillis() {
        return 30_000L;
    }

    public CachePolicy cachePolicy() {
        return new CachePolicy();
    }

    /**
     * Returns the policy the cache already holds, unlike the no-argument overload, which builds a
     * new one.
     */
    public CachePolicy cachePolicy(Cache cache) {
        return cache.policy;
    }

    /**
     * A new clock on each call, but every one reads elapsed time since boot, so they agree.
     */
    public TimeSource timeSource() {
        return new TimeSource();
    }

    /**
     * Context.getMainExecutor exists from API 28 on.
     */
    public Dispatcher dispatcher(Application application) {
        return new Dispatcher(application.getMainExecutor());
    }

    /**
     * Each call starts its own single-thread executor, so tasks stay in order only within one
     * Dispatcher.
     */
    public Dispatcher backgroundDispatcher() {
        return new Dispatcher(Executors.newSingleThreadExecutor());
    }

    public Network network() {
        return new Network();
    }

    public ContextSource contextSource() {
        return new ContextSource();
    }

    public Cache cache(ContextSource source) {
        return new Cache(source, cachePolicy());
    }

    public Tracker tracker() {
        return new Tracker();
    }

    public Looper schedulerLooper(Application application) {
        return application.getMainLooper();
    }

    /**
     * For package com.example.app the file is com.example.app_preferences.
     */
    public SharedPreferences preferences(Application application) {
        return application.getSharedPreferences(application.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public Resources resources(Application application) {
        return application.getResources();
    }

    public Handler frameHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public AppState appState(Handler frames) {
        return new AppState(frames);
    }

    public Executor serialExecutor() {
        return Executors.newSingleThreadExecutor();
    }

    public Executor mainExecutor() {
        // Each call builds a new main-thread Handler through frameHandler(); the boolean that post
        // returns is dropped.
        return frameHandler()::post;
    }
}
