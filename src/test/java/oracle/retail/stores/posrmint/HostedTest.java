/*
 * Gives each test class its own host. Before the first test it takes a free port and starts the
 * server and technicians through ReturnsExample; after the last test it stops the endpoint and
 * shuts the technician down. Subclasses share the static technician and server.
 */
package oracle.retail.stores.posrmint;

import com.oracle.retail.rm.integration.services.returnsmgmtservice.v1.ReturnsMgmtServiceImpl;

import java.io.IOException;
import java.net.ServerSocket;

import javax.xml.ws.Endpoint;

import oracle.retail.stores.posrmint.example.ReturnsExample;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Starts the host as the example start does, on a free port, around each test class.
 */
public abstract class HostedTest
{
    protected static RPITechnician technician;

    protected static ReturnsMgmtServiceImpl server;

    private static Endpoint endpoint;

    @BeforeClass
    public static void startHost() throws Exception
    {
        technician = ReturnsExample.technician(String.valueOf(freePort()));
        server = new ReturnsMgmtServiceImpl();
        endpoint = ReturnsExample.startHost(technician, server);
    }

    @AfterClass
    public static void stopHost()
    {
        endpoint.stop();
        technician.shutDown();
    }

    protected static int freePort() throws IOException
    {
        // Port 0 lets the operating system pick a free port; the socket is closed when the method
        // returns.
        try (ServerSocket socket = new ServerSocket(0))
        {
            return socket.getLocalPort();
        }
    }
}
