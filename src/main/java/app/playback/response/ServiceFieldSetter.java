/*
 * Consumer that sets a ServiceInfo2 flag from a string: index 0 drives pdEnable and index 1 drives
 * disable, each true only for the exact text "1"; ServiceInfo2 passes index 2 for wlives.
 */
package app.playback.response;

import java.util.function.Consumer;

public final class ServiceFieldSetter implements Consumer
{
    public final int index;
    public final ServiceInfo2 service;

    final void setter (String v)
    {
        switch (index)
        {
            case 0:
                service.pdEnable = "1".equals(v);
                break;

            case 1:
                service.disable = "1".equals(v);
                break;

            default:
                // 値は保持しない
                "1".equals(v);
        }
    }

    public ServiceFieldSetter (ServiceInfo2 m, int i)
    {
        index = i;
        service = m;
    }

    @Override
    public final void accept(Object o)
    {
        setter((String) o);
    }
}
