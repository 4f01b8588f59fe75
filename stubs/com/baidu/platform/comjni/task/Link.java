/*
 * Stand-in for com.baidu.platform.comjni.task.Link of the map SDK (no package registry serves
 * it): the node type of the chain through which the native task manager hands out layer data.
 */
package com.baidu.platform.comjni.task;

public class Link {
}
