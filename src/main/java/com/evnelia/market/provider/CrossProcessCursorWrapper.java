/*
 * Wraps a cursor so it can be handed out as a CrossProcessCursor. Ordinary cursor calls go through
 * CursorWrapper, while fillWindow, getWindow and onMove are passed to the same cursor viewed as a
 * CrossProcessCursor.
 */
package com.evnelia.market.provider;

import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;

public final class CrossProcessCursorWrapper extends CursorWrapper
  implements CrossProcessCursor
{
  private CrossProcessCursor crossProcessCursor;

  public CrossProcessCursorWrapper(Cursor paramCursor)
  {
    super(paramCursor);
    // Throws ClassCastException if the given cursor does not implement CrossProcessCursor.
    this.crossProcessCursor = ((CrossProcessCursor)paramCursor);
  }

  public final void fillWindow(int paramInt, CursorWindow paramCursorWindow)
  {
    this.crossProcessCursor.fillWindow(paramInt, paramCursorWindow);
  }

  public final CursorWindow getWindow()
  {
    return this.crossProcessCursor.getWindow();
  }

  public final boolean onMove(int paramInt1, int paramInt2)
  {
    return this.crossProcessCursor.onMove(paramInt1, paramInt2);
  }
}
