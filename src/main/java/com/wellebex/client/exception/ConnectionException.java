/*
 * Checked exception whose getErrorMessage returns the same text as getMessage.
 */
package com.wellebex.client.exception;

public final class ConnectionException extends Exception
{
  public ConnectionException(String exception)
  {
    super(exception);
  }

  public final String getErrorMessage()
  {
    return super.getMessage();
  }
}
