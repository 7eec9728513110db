/*
 * Backs a fragment pager with a database cursor. The page count is the cursor's row count, each
 * page's fragment comes from the abstract createFragment with the cursor moved to that row, and
 * item ids come from the "_id" column. instantiateItem records each live page object's row id in
 * objectIds and destroyItem drops it. getItemPosition maps an object back through idPositions, a
 * row-id-to-position table that subclasses must fill, or else reports POSITION_NONE.
 */
package net.mivorio.dev613932.app584063;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.HashMap;

/** Recreation of CursorPagerAdapter for Fragments. */
public abstract class CursorFragmentPagerAdapter extends FragmentPagerAdapter {
  protected Context context;
  protected Cursor cursor;
  protected boolean cursorValid;
  protected int idColumn;
  protected HashMap<Object, Integer> objectIds = new HashMap<Object, Integer>();
  protected SparseIntArray idPositions;

  /** Create a new instance for the given context and cursor. */
  public CursorFragmentPagerAdapter(Context context, FragmentManager fm, Cursor cursor) {
    super(fm);
    boolean cursorPresent = cursor != null;
    this.cursor = cursor;
    this.cursorValid = cursorPresent;
    this.context = context;
    // A non-null cursor without an "_id" column makes the constructor throw. A null cursor leaves
    // the adapter empty with idColumn at -1.
    this.idColumn = cursorPresent ? cursor.getColumnIndexOrThrow("_id") : -1;
  }

  /**
   * Create a new fragment to be placed in the adapter.
   * @param curCursor Cursor to use to create the fragment
   * @return A new fragment
   */
  public abstract Fragment createFragment(Cursor curCursor);

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    objectIds.remove(object);
    super.destroyItem(container, position, object);
  }

  @Override public int getCount() {
    return cursorValid ? cursor.getCount() : 0;
  }

  @SuppressWarnings({ "boxing", "TypeMayBeWeakened" })
  @Override public Fragment getItem(int position) {
    Fragment item = null;
    if (cursorValid) {
      cursor.moveToPosition(position);
      item = createFragment(cursor);
    }
    return item;
  }

  @Override public long getItemId(int position) {
    // Falls back to the base pager id when the cursor is invalid or cannot move to the row.
    return cursorValid && cursor.moveToPosition(position) ? cursor.getInt(idColumn)
        : super.getItemId(position);
  }

  @SuppressWarnings("boxing")
  @Override public int getItemPosition(Object object) {
    int result = PagerAdapter.POSITION_NONE;
    Integer id = objectIds.get(object);
    // With no idPositions table or an unknown object, POSITION_NONE makes the pager drop and
    // re-create that page.
    if (id != null && idPositions != null) {
      result = idPositions.get(id, PagerAdapter.POSITION_NONE);
    }
    return result;
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    // getItem returns null for a missing cursor, but this method throws, and it also throws for an
    // out-of-range position, so every recorded page has a real row id.
    if (!cursorValid) {
      throw new IllegalStateException("this should only be called when the cursor is valid");
    }
    if (!cursor.moveToPosition(position)) {
      throw new IllegalStateException(
          "couldn't move cursor to position " + position);
    }
    int id = cursor.getInt(idColumn);
    Object object = super.instantiateItem(container, position);
    objectIds.put(object, id);
    return object;
  }
}
