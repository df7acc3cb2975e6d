package com.fenlevia.finaletools;

/**
 * Used to store information about a particular place in a musical score,
 * with methods to manage that information.
 */
public final class EMusicPoint
{
  /**
   * list index
   */
  private short iuList = 0;

  /**
   * slot index within the list
   */
  private short iuSlot = 0;

  /**
   * Measure number
   */
  private short meas = 0;

  /**
   * duration position
   */
  private int duraPos = 0;

  // fields

  /**
   * Returns the value of iuList.
   */
  public short getIuList()
  {
    return iuList;
  }

  /**
   * Sets the value of iuList.
   */
  public void setIuList(short iuList)
  {
    this.iuList = iuList;
  }

  /**
   * Returns the value of iuSlot.
   */
  public short getIuSlot()
  {
    return iuSlot;
  }

  /**
   * Sets the value of iuSlot.
   */
  public void setIuSlot(short iuSlot)
  {
    this.iuSlot = iuSlot;
  }

  /**
   * Returns the value of meas.
   */
  public short getMeas()
  {
    return meas;
  }

  /**
   * Sets the value of meas.
   */
  public void setMeas(short meas)
  {
    this.meas = meas;
  }

  /**
   * Returns the value of duraPos.
   */
  public int getDuraPos()
  {
    return duraPos;
  }

  /**
   * Sets the value of duraPos.
   */
  public void setDuraPos(int duraPos)
  {
    this.duraPos = duraPos;
  }

  /**
   * Compares all four fields, so two points are equal only when list, slot, measure and position
   * all match.
   */
  @Override
  public boolean equals(Object o)
  {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    EMusicPoint that = (EMusicPoint)o;

    if (duraPos != that.duraPos) return false;
    if (iuList != that.iuList) return false;
    if (iuSlot != that.iuSlot) return false;
    if (meas != that.meas) return false;

    return true;
  }

    /**
     * Hashes the same four fields as equals so equal points hash alike; both methods must change
     * together. The object is mutable, so changing a field after storing it in a hash set or map
     * key loses it.
     */
    @Override
    public int hashCode()
    {
        int result;
        result = Short.hashCode(iuList);
        result = 31 * result + Short.hashCode(iuSlot);
        result = 31 * result + Short.hashCode(meas);
        result = 31 * result + Integer.hashCode(duraPos);
        return result;
    }

  /**
   * Leaves the point equal to a newly constructed one.
   */
  public void clear()
  {
    iuList = 0;
    iuSlot = 0;
    meas = 0;
    duraPos = 0;
  }

}// End public class EMusicPoint
