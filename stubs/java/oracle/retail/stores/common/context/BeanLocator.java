// Stand-in for the host's bean locator: the service beans the host start registered.
package oracle.retail.stores.common.context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BeanLocator
{
    private static final Map<String, Object> beans = new ConcurrentHashMap<String, Object>();

    public static void addServiceBean(String name, Object bean) { beans.put(name, bean); }

    public static Object getServiceBean(String name) { return beans.get(name); }
}
