// Stand-in for viewexplosion's BooleanFactory (renderer: plain stand-in): draws nothing.
package com.example.administrator.viewexplosion.factory;

public class BooleanFactory {
}
