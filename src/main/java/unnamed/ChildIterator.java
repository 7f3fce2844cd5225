/*
 * Walks a ReadOnlyList when ordinal is 0, and a ViewGroup's children for any other ordinal,
 * through one shared index. remove works only for the ViewGroup case.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public class ChildIterator implements Iterator, MarkerIface
{
	public ChildIterator (int ordinal, Object collection) 
	{
		this.index = 0;
		this.ordinal = ordinal ;
		this.collection = collection ;
	}

	@Override public final boolean hasNext() 
	{
		switch (ordinal) {
			case 0: return index < ((ReadOnlyList) collection).size();
			default: 
				return index < ((ViewGroup) collection).getChildCount();
		}
	}

	@Override public final Object next() 
	{
		int ordinal = this.ordinal;
		Object collection = this.collection ;
				
    	switch (ordinal) {
	        case 0:
	           // Past the end this throws NoSuchElementException.
	           if (hasNext())
	           		return ((ReadOnlyList) collection).get(index++);
	           ErrorLogger.reportError();
	           return null;
	        default:
	        	View c = ((ViewGroup) collection).getChildAt(index++);
	        	// getChildAt gives null past the last child, and that becomes
	        	// IndexOutOfBoundsException.
	        	if(c != null)
	           		return c;
	           	else 
	           		throw new IndexOutOfBoundsException();
		}
	}

  	@Override public final void remove()
  	{
  		switch(ordinal) 
  		{
  			case 0:
  				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  			default:
		   		ViewGroup parent = ((ViewGroup) collection);
	     		// Removes the child that next last returned and steps index back so the following
	     		// child is not skipped. After next returned child 2, index is 3; this removes at 2
	     		// and sets index to 2, where the old child 3 now sits.
	     		parent.removeViewAt(--index);
  		}
  	}

	public int index;
	public final int ordinal;
	public final Object collection;
}
