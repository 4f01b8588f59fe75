/*
 * Keeps a two-way registry of push listeners and the field ids they watch, and turns changes to it
 * into delayed subscription requests. The public methods only queue tasks on a single-worker
 * executor. Each task then locks PushCache.class, edits listenersByKey and keysByListener, and
 * calls schedule when the overall key set changed. schedule posts either a sync task or a clear
 * task to a dedicated handler thread after delayMs and replaces any pending task, so a burst of
 * edits ends in one request. Incoming responses reach PushEventDispatcher, which queues a
 * NotifyTask on the same executor.
 */
package com.wellebex.winner.push;

import android.os.Handler;
import android.os.HandlerThread;

import com.wellebex.core.packet.FieldId;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PushCache
{
  /**
   * Maps each watched field id to its listeners. A key is added when it gets its first listener
   * and removed when its sole listener leaves, so the key set is the union that SyncKeysTask
   * sends.
   */
  static HashMap<FieldId, LinkedList<PushListener>> listenersByKey = new HashMap();

  /**
   * Holds a copy of each listener's keys from registration. syncListener compares the listener's
   * current keys against this copy.
   */
  static HashMap<PushListener, List<FieldId>> keysByListener = new HashMap();

  /**
   * The key array most recently accepted by hasChanged; SendKeysTask sets it back to null.
   */
  static FieldId[] keys;
  /**
   * One worker and a queue of 20. When the queue is full, the submitting thread runs the task
   * itself, so the task is not rejected.
   */
  static ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 2L,TimeUnit.SECONDS, new LinkedBlockingQueue(20), new ThreadPoolExecutor.CallerRunsPolicy());
  /**
   * The delay before a scheduled request runs; each call to schedule starts it again.
   */
  static int delayMs = 2000;
  static Runnable pendingTask;
  /**
   * Set while a registry task holds the lock; NotifyTask reads it before it delivers.
   */
  static Boolean busy = false;
  static Handler handler;
  static com.wellebex.sdk.net.channel.listener.PushListener pushHandler;

  static
  {
    // Starts the handler thread when the class loads, so scheduled requests run apart from the
    // executor's worker.
    HandlerThread handlerThread = new HandlerThread("autopush");
    handlerThread.start();
    handler = new Handler(handlerThread.getLooper());
    pushHandler = new PushEventDispatcher();
  }
  public static void shutdown()
  {
    executor.shutdown();
  }

  /**
   * Only the enqueue is synchronized, so the registry has not changed yet when this returns.
   */
  public synchronized static void subscribe(PushListener listener)
  {
    executor.execute(new SubscribeTask(listener));
  }

  // 延迟发送订阅请求；没有订阅代码时改为清空请求
  static void schedule(boolean force)
  {
    // Removing the pending task is what merges calls: three calls 500 ms apart give one task,
    // which runs 2000 ms after the last call.
    handler.removeCallbacks(pendingTask);
    // When no key is left, the clear task is posted instead of a sync.
    if (listenersByKey.keySet().size() == 0) {
      pendingTask = new SendKeysTask();
    } else {
      pendingTask = new SyncKeysTask(force);
    }
    handler.postDelayed(pendingTask, delayMs);
  }

  // 比较新旧订阅代码，有变化时保存新代码并返回 true
  static boolean hasChanged(FieldId[] newKeys)
  {
    // Once the lengths match, only membership is compared, using matches: an old [A,B] against a
    // new [B,A] returns false, and against a new [A,C] returns true and stores [A,C]. keys is
    // replaced only when the result is true; a null old array with an empty new array returns
    // false.
    if ((keys != null) && (keys.length != 0))
    {
      if (keys.length != newKeys.length)
      {
        keys = newKeys;
        return true;
      }
      for (FieldId newKey : newKeys)
      {
        boolean found = false;
        for (FieldId oldKey : keys)
        {
          if (oldKey.matches(newKey))
          {
            found = true;
            break;
          }
        }
        if (!found)
        {
          keys = newKeys;
          return true;
        }
      }
    }
    else if (newKeys.length != 0)
    {
      keys = newKeys;
      return true;
    }
    return false;
  }

  static List<?> copyList(List<?> list)
  {
    // Makes a deep copy through Java serialization, so the elements must be serializable. A null
    // or empty list, or any exception during the copy, returns null.
    if ((list == null) || (list.size() == 0)) {
      return null;
    }
    try
    {
      ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
      ObjectOutputStream objectOut = new ObjectOutputStream(byteOut);
      objectOut.writeObject(list);
      ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
      ObjectInputStream objectIn = new ObjectInputStream(byteIn);
      return (List)objectIn.readObject();
    } catch (Exception ex) {
    }
    return null;
  }

  public synchronized static void forceRefresh()
  {
    executor.execute(new ForceRefreshTask());
  }

  public synchronized static void refresh(PushListener listener)
  {
    executor.execute(new RefreshTask(listener));
  }

  public synchronized static void unsubscribe(PushListener listener)
  {
    executor.execute(new UnsubscribeTask(listener));
  }

  static boolean removeListener(FieldId key, PushListener listener)
  {
    // Returns true only when the listener was the key's sole entry, which removes the key itself.
    // Otherwise the listener is just taken out of the list.
    LinkedList<PushListener> listeners = listenersByKey.get(key);
    if (listeners != null)
    {
      if ((listeners.size() == 1) && listeners.contains(listener))
      {
        listenersByKey.remove(key);
        return true;
      }
      listeners.remove(listener);
    }
    return false;
  }

  static boolean addListener(FieldId key, PushListener listener)
  {
    // Returns true only when the key had no entry before; a null key is skipped and returns false.
    if (key == null) {
      return false;
    }
    LinkedList<PushListener> listeners = listenersByKey.get(key);
    if (listeners != null)
    {
      listeners.add(listener);
      return false;
    }
    listeners = new LinkedList<PushListener>();
    listeners.add(listener);
    listenersByKey.put(key, listeners);
    return true;
  }

  // 按监听器当前的代码更新订阅，返回订阅代码集合是否有变化
  static boolean syncListener(PushListener listener)
  {
    // changed becomes true only when a key enters or leaves listenersByKey; a key that only gains
    // or loses this listener does not count.
    boolean changed = false;
    if (keysByListener.containsKey(listener))
    {
      List<FieldId> oldKeys = keysByListener.get(listener);
      List<FieldId> newKeys = listener.getKeys();
      ArrayList<FieldId> currentKeys = new ArrayList<FieldId>();
      // A null or empty result from getKeys counts as no keys, so every old key is released.
      if ((newKeys != null) && (newKeys.size() > 0)) {
        currentKeys.addAll(newKeys);
      }
      if ((oldKeys != null) && (oldKeys.size() != 0))
      {
        // Example: with old [A,B] and current [B,C], A is released and C is added; changed is true
        // if A had no other listener or C had none before.
        for (int i = 0; i < oldKeys.size(); i++)
        {
          FieldId key = oldKeys.get(i);
          if (!currentKeys.contains(key))
          {
            boolean removed = removeListener(key, listener);
            if (!changed)
              changed = removed;
          }
        }
        for (int i = 0; i < currentKeys.size(); i++)
        {
          FieldId key = currentKeys.get(i);
          if ((key != null) && (!oldKeys.contains(key)))
          {
            boolean added = addListener(key, listener);
            if (!changed)
              changed = added;
          }
        }
      }
      else if (currentKeys.size() != 0)
      {
        keysByListener.put(listener, (List<FieldId>) copyList(currentKeys));
        for (int i = 0; i < currentKeys.size(); i++)
        {
          boolean added = addListener(currentKeys.get(i), listener);
          if (!changed)
            changed = added;
        }
      }
      // The snapshot is stored again after every sync so it matches the listener's current keys.
      keysByListener.put(listener, (List<FieldId>) copyList(currentKeys));
    }
    return changed;
  }
}
