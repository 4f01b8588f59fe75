package com.wellebex.winner.service;

import android.app.Service;
import android.content.Context;
import android.os.PowerManager;
import android.os.Process;

/**
 * 消息服务框架 通过定义模板方法来实现消息服务的构建流程
 *
 */
public abstract class MessageService extends Service
{
    /**
     * 用于保持消息接口对设备的足够唤醒
     */
    protected PowerManager.WakeLock wakeLock;

    /**
     * 服务可用上下文
     */
    protected Context context;

    /**
     * Template order: hold the wake lock, set context, initialize(), then connect only if
     * shouldRun() passes. Any failure stops the service.
     */
    @Override
    public void onCreate()
    {
        super.onCreate();
        // The lock is created once per instance and acquired here without a timeout. onDestroy
        // releases it.
        if (wakeLock == null)
        {
            PowerManager pwrManager = (PowerManager) getSystemService(POWER_SERVICE);
            wakeLock = pwrManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "push");
        }
        wakeLock.acquire();    //保持CPU唤醒

        this.context = this;

        initialize();    //配置初始化

        boolean startActionSuccess = true;
        // Short-circuit: connect() is never called when shouldRun() is false.
        if (shouldRun() && connect())
        {
            start();
        }
        else
        {
            startActionSuccess = false;
        }

        if (!startActionSuccess)
        {
            stopSelf(); //自己终止自己
        }

    }

    /**
     * 初始化配置
     */
    protected abstract void initialize();


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The connection is stopped and released before the wake lock is dropped.
        stop();
        release();
        wakeLock.release(); //停止服务时Wakelock也必须解除。
        // Ends the whole process, including every other component running in it.
        Process.killProcess(Process.myPid());
    }


    /**
     * 判断是否满足启动服务的条件
     *
     * @return 是或者否
     */
    protected abstract boolean shouldRun();

    /**
     * 连接PUSH或SOCKET
     *
     * @return 是或者否
     */
    protected abstract boolean connect();

    /**
     * 开始准备接收消息，此时已连接上服务器，可发送消息
     */
    protected abstract void start();

    /**
     * 停止接收
     */
    protected abstract void stop();

    /**
     * 释放资源
     */
    protected abstract void release();


}
