package com.velvilix.stardfile.parser.model.dat;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 
 * 拓展输入流,增加一个seek(int pos)方法
 * 
 */
public class SeekDataInputStream extends DataInputStream {

	public SeekDataInputStream(InputStream in) {
		super(in);
		try {
			// Marks the start with read limit available(), so seek works only when the stream
			// supports mark and the position is within that limit.
			this.in.mark(in.available());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void seek(int pos) throws IOException{
		// Positions are absolute from the start of the stream. skip may move fewer bytes than
		// asked, so it is repeated until the position is reached or the stream ends.
		this.in.reset();
		long remaining = pos;
		while (remaining > 0) {
			long n = this.in.skip(remaining);
			if (n <= 0) {
				if (this.in.read() < 0) {
					break;
				}
				n = 1;
			}
			remaining -= n;
		}
	}
}
