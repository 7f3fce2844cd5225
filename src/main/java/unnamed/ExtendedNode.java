/*
 * A MessageDispatcher subclass whose two constructors only pass through to the superclass.
 */
package unnamed;

public class ExtendedNode extends MessageDispatcher  
{
    public ExtendedNode() 
    {
        
    }
    public ExtendedNode(WindowInsetsCompat metrics) 
    {
        super(metrics);
    }
}
