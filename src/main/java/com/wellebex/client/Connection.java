/*
 * Keeps the client's process-wide state in static fields and runs its lifecycle. init sets up the
 * transport, the network manager, a shared message queue, a dispatch thread that drains that
 * queue, a sender thread and a heartbeat. connect then creates a single TopicSubscriber and
 * registers it with both threads. close shuts the transport, stops the threads and drops the
 * queue. init, connect and close all synchronize on one private lock, and connect returns null
 * until init has succeeded.
 */
package com.wellebex.client;

import com.wellebex.client.api.ConnectionListener;
import com.wellebex.client.api.MessageListener;
import com.wellebex.client.exception.ConnectionException;
import com.wellebex.sdk.net.api.exception.SessionException;
import com.wellebex.subscription.DispatchThread;
import com.wellebex.subscription.SenderThread;
import com.wellebex.subscription.TopicSubscriber;
import com.wellebex.client.transport.HeartbeatTimer;
import com.wellebex.client.transport.MessageQueue;
import com.wellebex.net.NetworkManager;
import com.wellebex.client.transport.Transport;
import com.wellebex.sdk.message.core.packet.message.Message2;
import com.wellebex.sdk.net.api.exception.NetworkException;
import com.wellebex.sdk.net.channel.listener.PushListener;

public final class Connection
{
  /**
   * Guards init, connect and close. nextSequence is static synchronized, so it locks the class
   * monitor instead and does not serialize with them.
   */
  private static Object lock = new Object();

  public static NetworkManager networkManager = null;

  public static ReplyHandler replyHandler = null;

  public static PushListener messageHandler = null;

  public static ConnectionListener listener = null;

  public static MessageQueue<Message2> sendQueue = null;

  public static DispatchThread dispatchThread = null;

  public static SenderThread senderThread = null;

  public static String host = null;

  private static int sequence = 0;

  private static boolean initialized = false;

  private static boolean closed = false;

  private static HeartbeatTimer heartbeat = null;

  /**
   * A second call while initialized returns without touching state. initialized becomes true only
   * after every step, so an exception leaves it false and a later call can retry.
   */
  public static void init(com.wellebex.sdk.net.api.connection.Connection parameter)
    throws ConnectionException
  {
    synchronized (lock)
    {
      if (initialized)
        return;
      if (parameter == null)
        throw new ConnectionException("NetworkManager\u03aanull\ufffd\ufffd");
      closed = false;
      // The handlers are built only once and are not cleared by close, so later inits reuse them.
      if (replyHandler == null)
        replyHandler = new ReplyHandler();
      if (messageHandler == null)
        messageHandler = new PushHandler();
      try
      {
        Transport.init(parameter);
      }
      catch (NetworkException ex)
      {
        throw new ConnectionException("");
      }
      if (networkManager == null)
        networkManager = new NetworkManager();
      networkManager.initialize();
      // Each init gets a fresh queue. The dispatch thread takes from it, and PushHandler and
      // ReplyHandler put into it through this public static field.
      sendQueue = new MessageQueue();
      dispatchThread = new DispatchThread(sendQueue);
      senderThread = new SenderThread();
      dispatchThread.start();
      senderThread.start();
      heartbeat = new HeartbeatTimer();
      heartbeat.schedule();
      initialized = true;
    }
  }

  /**
   * The parameter named listener shadows the static field, which is why the field is written as
   * Connection.listener. Once a subscriber exists, later calls return it without checking their
   * arguments.
   */
  public static ConnectionListener connect(String address, MessageListener listener)
    throws SessionException
  {
    synchronized (lock)
    {
      if (!initialized)
        return null;
      if (Connection.listener == null)
      {
        if ((address == null) || (address.length() <= 0) || (address.equals("")))
          throw new SessionException("");
        if (listener == null)
          throw new SessionException("");
        TopicSubscriber topicSub = new TopicSubscriber(address, listener);
        // The subscriber is registered before awaitConnect, so packets for this session that the
        // dispatch thread takes during the wait go to its onMessage instead of getting a mode 4
        // reply.
        dispatchThread.handlers.put(topicSub.sessionId,topicSub);
        // awaitConnect runs while lock is held, so close and other connect calls block until it
        // returns.
        int error = topicSub.awaitConnect();
        if (error != 0)
        {
          dispatchThread.handlers.remove(topicSub.sessionId);
          throw new SessionException("\ufffd\ufffd\ufffd\ufffd\ufffd\u07f3\ufffd\u02bc\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd:" + String.valueOf(error));
        }
        senderThread.register(topicSub.sessionId, topicSub);

        Connection.listener = topicSub;
      }
      return Connection.listener;
    }
  }

  /**
   * Repeat calls do nothing until init clears closed. The threads are stopped only by clearing
   * their running flags, without interrupt or join, so close does not wait for them.
   */
  public static void close()
  {
    synchronized (lock)
    {
      if (closed)
        return;
      closed = true;

      Transport.close();
      if (dispatchThread != null)
        dispatchThread.running = false;

      if (senderThread != null)
        senderThread.running = false;

      listener = null;
      dispatchThread = null;
      senderThread = null;
      if (sendQueue != null)
      {
        sendQueue.clear();
        sendQueue = null;
      }
      initialized = false;
    }
  }

  /**
   * Uses pre-increment, so the first value is 1. close never resets the counter, and after
   * Integer.MAX_VALUE it wraps to Integer.MIN_VALUE.
   */
  public static synchronized int nextSequence()
  {
    return ++sequence;
  }
}
