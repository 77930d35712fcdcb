/*
 * Supplier that selects one of five static bo.app.l3 methods by kind and calls it with the stored
 * object on each invoke.
 */
package unnamed;

public final class ProxySupplier implements Supplier2 {

    public final int kind;
    public final bo.app.l3 obj;


    public ProxySupplier(int kind,bo.app.l3 obj){
        this.kind = kind;
        this.obj=obj;

    }

     @Override
    public final Object invoke(){

    		  switch (kind){
    		        case 0: return bo.app.l3.c( obj);
                    case 1: return  bo.app.l3.e( obj);
    		        case 2: return  bo.app.l3.d( obj);
                    case 3: return  bo.app.l3.a( obj);
    		        // Any kind other than 0 to 3, including negative values, falls through to b.
    		        default: return  bo.app.l3.b( obj);
    		    }

     }
}
