/*
 * Empty class with no data; only its type tells it apart.
 */
package com.belnetec.betterman.data.event.haonan;

public class Event_Info_Update {
}
