/*
 * Logger tag styles: app name alone, with caller class, or with class and method.
 */
package com.pelsavio.scanner;

/**
 * 记录日志状态
 * 
 */
enum LogLevel {
    AppName, AppNameWithClass, AppNameWithMethod,
}
